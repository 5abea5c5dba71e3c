/*
 * Supplies SearchDe entries read from LitePal, sorted by timestamp with the newest first. It holds
 * two LiveData fields: freeCount, which starts at 3, and tipText, which is the quota hint. The
 * init block sets tipText once at creation. It is empty when the quota is hidden and shows an
 * unlimited-members message for VIP users. Otherwise it shows a remaining-count or used-up message
 * worked out from freeCount.
 */
package com.norbetro.aisearch.module.home_page.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.util.ConfigUtil
import com.bytedance.sdk.commonsdk.biz.proguard.api.MainApi
import com.norbetro.aisearch.data.bean.SearchDe
import com.norbetro.aisearch.data.bean.SearchDeDataBean
import com.norbetro.aisearch.module.base.MYBaseListViewModel
import org.litepal.LitePal

class SearchDeListViewModel(
    app: Application,
    val mainApi: MainApi
) : MYBaseListViewModel<SearchDe>(app) {

    override suspend fun loadHistory(): List<SearchDe> {
        // The entries are sorted ascending by timestamp and then reversed, so timestamps 5, 9, 7
        // come out as 9, 7, 5.
        return LitePal.findAll(SearchDeDataBean::class.java).map {
            SearchDe(
                it.timestamp,
                it.word
            )
        }.sortedWith(SearchDeTimestampComparator()).reversed().toList()
    }

    override fun onPrepare() {}

    val tipText = MutableLiveData("0")
    val freeCount = MutableLiveData(3)

    /**
     * Orders ascending by timestamp through compareValues; loadHistory reverses the result.
     */
    class SearchDeTimestampComparator : Comparator<SearchDe> {
        override fun compare(item1: SearchDe, item2: SearchDe): Int {
            return compareValues(item1.timestamp, item2.timestamp)
        }
    }

    /**
     * This init is declared below tipText and freeCount, so both are already set when it runs.
     */
    init {
        if(ConfigUtil.isQuotaHidden()){
            tipText.value =  ""
        }else{
            if(!AhzyAppHelper.isVip(mContext)) {
                // 更新免费搜索次数提示
                val request = execute {
                    freeCount.value
                }
                request.onSuccess { count ->
                    if (count in freeCount.value!! downTo 1){
                        tipText.value = "免费搜索剩余${count}次"
                    }else{
                        tipText.value =  "免费次数已用完"
                    }
                }
                // On failure the stack trace is only printed, and tipText keeps its initial "0".
                request.onError {
                    it.printStackTrace()
                }
            }else{
                tipText.value =  "会员搜索不限次数"
            }
        }
    }
}
