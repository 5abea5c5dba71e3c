/*
 * Fetches the hot-search feed and turns up to six realtime entries into Search items, each linking
 * to a search page for its URL-encoded word.
 */
package com.norbetro.aisearch.module.home_page.list

import android.app.Application
import com.bytedance.sdk.commonsdk.biz.proguard.api.MyApi
import com.norbetro.aisearch.data.bean.Search
import com.norbetro.aisearch.module.base.MYBaseListViewModel
import java.net.URLEncoder

class SearchListViewModel(
    app: Application,
    private val myApi: MyApi,
) :
    MYBaseListViewModel<Search>(app) {
    /**
     * The list is kept across loads and cleared before each reload, so a reload returns the
     * server's current first six items.
     */
    private val searchItems = ArrayList<Search>()

    /**
     * Adds to the shared field rather than to a new list. Without an onReset in between, a second
     * load finds six items already there and adds nothing. A null realtime list returns the field
     * unchanged.
     */
    override suspend fun loadHistory(): ArrayList<Search> {
        var searchHot = myApi.getSearchHot()
        searchHot.data.realtime?.let {
            for (i in it) {
                if (searchItems.size >= 6) {
                    break
                }
                searchItems.add(
                    Search(i.realpos, i.word, "https://s.weibo.com/weibo?q=${
                        URLEncoder.encode(i.word, "utf-8")
                    }&Refer=top")
                )
            }
        }
        return searchItems
    }

        override fun onReset() {
        searchItems.clear()
    }
}
