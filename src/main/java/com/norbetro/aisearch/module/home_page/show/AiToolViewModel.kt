package com.norbetro.aisearch.module.home_page.show

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.api.MainApi
import com.norbetro.aisearch.data.bean.freecount.FreeCount
import com.norbetro.aisearch.module.base.MYBaseViewModel

class AiToolViewModel(
    app: Application,
    private val mainApi: MainApi,
    bundle: Bundle
) : MYBaseViewModel(app) {
    val inputHint = MutableLiveData("请输入您的问题")
    val blankText = MutableLiveData("    ")

    val loading = MutableLiveData(false)

    val answer = MutableLiveData("")

    val question = MutableLiveData("")


    val toolId = MutableLiveData("")
    val title = MutableLiveData("")
    val content = MutableLiveData("")
    val result = MutableLiveData("")
    val freeCountText = MutableLiveData("0")
    /**
     * Holds 3 until the server count arrives, while freeCountText starts at "0".
     */
    val freeCount = MutableLiveData(3)

    init {
        toolId.value = bundle.getString("id")
        requestToolDetail()
        refreshFreeCount()
    }

    /**
     * The branches are checked in order. The first blanks the label, the second shows a fixed
     * label, and only otherwise is the count requested from the server.
     */
    fun refreshFreeCount() {
        if (com.welsalia.common.util.a.b()) {
            freeCountText.value = ""
        } else if (com.welsalia.common.j.J(mContext)) {
            freeCountText.value = "(会员不限次数)"
        } else {
            val request = d {
                mainApi.getFreeCount()
            }
            request.c { data: FreeCount? ->
                freeCountText.value = "(免费次数:${data?.data?.count}/3)"
                freeCount.value = data?.data?.count
            }
            request.b {
                com.bytedance.sdk.commonsdk.biz.proguard.qi.a.a("requestToolDetail error: ${it.stackTraceToString()}")
            }

        }

    }

    private fun requestToolDetail() {
        // A missing "id" makes the !! throw, and a non-numeric one makes toInt() throw
        // NumberFormatException.
        val request = d { mainApi.getToolDetail(toolId.value!!.toInt()) }
        request.c { data ->
            title.value = data?.name
            content.value = data?.prompt
        }
        request.b {
            com.bytedance.sdk.commonsdk.biz.proguard.qi.a.a("requestToolDetail error: ${it.stackTraceToString()}")
        }
    }
}
