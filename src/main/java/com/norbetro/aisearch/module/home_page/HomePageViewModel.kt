/*
 * Loads the hot search list through myApi inside execute and rebuilds searchList from the realtime
 * entries when the call succeeds. Failures are only logged. selectedTab and currentUser are
 * LiveData for the bound views, and currentUser is seeded with the logged-in user at construction.
 */
package com.norbetro.aisearch.module.home_page

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.data.bean.User
import com.bytedance.sdk.commonsdk.biz.proguard.api.MyApi
import com.norbetro.aisearch.data.bean.Search
import com.norbetro.aisearch.module.base.MYBaseViewModel
import com.norbetro.aisearch.util.Logger
import java.net.URLEncoder

class HomePageViewModel(
    app: Application,
    val myApi: MyApi
) : MYBaseViewModel(app) {
    val selectedTab: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Each successful update() replaces the entries with the fetched words.
     */
    val searchList = ArrayList<Search>()
    val currentUser = MutableLiveData<User>(AhzyAppHelper.getLoginUser(app))

    fun update(){
        val apiRequest = execute {
            myApi.getSearchHot()
        }

        apiRequest.onSuccess { hotSearch ->
            hotSearch?.data?.realtime?.run {
                // The list is cleared only when realtime is non-null, so a response without it
                // keeps the previous entries.
                searchList.clear()
                forEach {
                    searchList.add(
                        Search(
                            it.realpos,
                            it.word,
                            "https://s.weibo.com/weibo?q=${
                                URLEncoder.encode(
                                    it.word,
                                    "utf-8"
                                )
                            }&Refer=top"
                        )
                    )
                }
            }


        }
        apiRequest.onError {
            Logger.tag("123")
            Logger.d("gethot:$it")
        }
    }
}
