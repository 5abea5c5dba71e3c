/*
 * Holds the AI tool page state as LiveData for data binding. On creation it reads the tool id from
 * the bundle, loads the tool's name and prompt, and loads the free-use quota text. An answer comes
 * from two suspend calls. generateReport sets loading and puts a prefix in the shown result.
 * generateFeed fetches the answer, joins the report job it is given, clears loading and refreshes
 * the quota. Both the detail and answer requests parse toolId as an Int.
 */
package com.norbetro.aisearch.module.home_page.show

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.api.MainApi
import com.norbetro.aisearch.data.bean.ToolInput
import com.norbetro.aisearch.data.bean.freecount.FreeCount
import com.norbetro.aisearch.util.Logger
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.util.ConfigUtil
import kotlinx.coroutines.Job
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
    val freeCount = MutableLiveData(3)

    /** False while an answer is being generated and shown; copying waits for true. */
    val resultFinished = MutableLiveData(false)
    val resultLoadingText = MutableLiveData("")

    init {
        // A missing "id" leaves toolId null.
        toolId.value = bundle.getString("id")
        requestToolDetail()
        refreshFreeCount()
    }

    fun refreshFreeCount() {
        // Hidden quota takes precedence over VIP status. A VIP gets a fixed label with no network
        // call, and only other users trigger getFreeCount.
        if (ConfigUtil.isQuotaHidden()) {
            freeCountText.value = ""
        } else if (AhzyAppHelper.isVip(mContext)) {
            freeCountText.value = "(会员不限次数)"
        } else {
            val request = execute {
                mainApi.getFreeCount()
            }
            request.onSuccess { data: FreeCount? ->
                freeCountText.value = "(免费次数:${data?.data?.count}/3)"
                freeCount.value = data?.data?.count
            }
            request.onError {
                Logger.e("requestToolDetail error: ${it.stackTraceToString()}")
            }

        }

    }

    private fun requestToolDetail() {
        // The detail fills title and content through callbacks registered on the request. A
        // failure only logs and leaves both empty.
        val request = execute { mainApi.getToolDetail(toolId.value!!.toInt()) }
        request.onSuccess { data ->
            title.value = data?.name
            content.value = data?.prompt
        }
        request.onError {
            Logger.e("requestToolDetail error: ${it.stackTraceToString()}")
        }
    }

    /** Starts a new answer: the shown result becomes [prefix]. */
    suspend fun generateReport(prefix: String) {
        loading.value = true
        result.value = prefix
    }

    /**
     * Asks the server for the tool's answer to [input], then waits for [report] so that the answer
     * is shown after the report has started. Null when the server gives no answer.
     */
    suspend fun generateFeed(input: String, report: Job): String? {
        val answer = try {
            // Any exception becomes a null answer plus a failure text. The join below still runs,
            // so loading is cleared either way.
            mainApi.getToolAnswer(toolId.value!!.toInt(), ToolInput(input)).answer
        } catch (e: Exception) {
            Logger.e("generateFeed error: ${e.stackTraceToString()}")
            resultLoadingText.value = "内容生成失败"
            null
        }
        // Loading stays true until the report job finishes, so the answer is returned only after
        // the prefix has been shown.
        report.join()
        loading.value = false
        // Each attempt may have used a free use, so the count is reloaded afterwards.
        refreshFreeCount()
        return answer
    }
}
