package com.norbetro.aisearch.module.home_page

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.data.bean.User
import com.bytedance.sdk.commonsdk.biz.proguard.cf.b
import com.norbetro.aisearch.data.bean.Search
import com.norbetro.aisearch.module.base.MYBaseViewModel
import java.net.URLEncoder

class HomePageViewModel(
    app: Application,
    val myApi: b
) : MYBaseViewModel(app) {
    val selectedTab: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Entries are appended and never cleared here, so each update() call adds the fetched words
     * again.
     */
    val searchList = ArrayList<Search>()
    val currentUser = MutableLiveData<User>(com.bytedance.sdk.commonsdk.biz.proguard.s3.a.c(app))

    fun update(){
        // The same request feeds both the success and the failure handlers below.
        val apiRequest = BaseViewModel.c(this) {
            myApi.a()
        }

        com.welsalia.base.coroutine.a.c(apiRequest) { hotSearch ->
            hotSearch?.data?.realtime?.run {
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
        com.welsalia.base.coroutine.a.b(apiRequest) {
            com.bytedance.sdk.commonsdk.biz.proguard.qi.a.g("123")
            com.bytedance.sdk.commonsdk.biz.proguard.qi.a.b("gethot:$it")
        }
    }
}
