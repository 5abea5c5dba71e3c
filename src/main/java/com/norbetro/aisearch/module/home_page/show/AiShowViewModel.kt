/*
 * Holds the state for the AI search result page. On creation it fills importText from the bundle's
 * "content" string and picks the re-search button text from the quota-hidden setting, VIP status
 * or the fetched quota.
 */
package com.norbetro.aisearch.module.home_page.show

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.util.ConfigUtil
import com.bytedance.sdk.commonsdk.biz.proguard.api.MainApi
import com.norbetro.aisearch.module.base.MYBaseViewModel

class AiShowViewModel(app: Application, private val mainApi: MainApi, bundle: Bundle) : MYBaseViewModel(app) {

    val inputHint = MutableLiveData("")

    val indent = MutableLiveData("    ")

    val isGenerating = MutableLiveData(true)

    // 导入的文本
    val importText = MutableLiveData("")

    val title = MutableLiveData("")

    val actionText = MutableLiveData("0")

    val freeQuota = MutableLiveData(3)

    init {
        title.value = "搜索内容"
        importText.value = bundle.getString("content")
        if (ConfigUtil.isQuotaHidden()) {
            actionText.value = "重新搜索"
        } else {
            if (!AhzyAppHelper.isVip(mContext)) {
                // quota_left is stored before error_code is checked, so freeQuota updates even on
                // failure. A nonzero code throws with error_msg; onError ignores it and actionText
                // keeps "0". On success the text shows the count, so a quota_left of 2 gives the
                // remaining-2 text.
                val coroutine = execute {
                    mainApi.getQuota().apply {
                        freeQuota.value = quota_left.toInt()
                        if (error_code.toInt() == 0) {
                            return@apply
                        } else {
                            throw Exception(error_msg)
                        }
                    }
                }
                coroutine.onSuccess {
                    actionText.value = "重新搜索:(剩余${freeQuota.value}次)"
                }
                coroutine.onError {
                }
            } else {
                actionText.value = "重新搜索:(会员搜索不限次数)"
            }
        }
    }
}
