/*
 * Reads every HistoryDataBean row from LitePal and maps it to a History whose first field is the
 * timestamp formatted in the device's time zone. The rows are returned in the reverse of the order
 * findAll gives. The instance registers with the default EventBus when it is created and
 * unregisters in onCleared, and each RefreshHistoryEvent triggers a reload.
 */
package com.norbetro.aisearch.module.home_page.list

import android.app.Application
import android.os.Build
import androidx.annotation.RequiresApi
import com.bytedance.sdk.commonsdk.biz.proguard.event.RefreshHistoryEvent
import com.bytedance.sdk.commonsdk.biz.proguard.time.DateTimeFormats
import com.norbetro.aisearch.data.bean.History
import com.norbetro.aisearch.data.bean.HistoryDataBean
import com.norbetro.aisearch.module.base.MYBaseListViewModel
import java.time.Instant
import java.time.ZoneId
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class HistoryListViewModel(app: Application) : MYBaseListViewModel<History>(app) {

    init {
        // This registration pairs with the unregister in onCleared; without that pairing the bus
        // would keep a reference to a cleared view model.
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * java.time needs API 26. The timestamp is read as epoch milliseconds, so 0 becomes midnight
     * on 1970-01-01 when the zone is UTC, printed with the DateTimeFormats.dateTime pattern.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override suspend fun loadHistory(): List<History> {
        return LitePal.findAll(HistoryDataBean::class.java).map {
            History(
                Instant.ofEpochMilli(it.timestamp)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
                    .format(DateTimeFormats.dateTime()),
                it.timestamp,
                it.title,
                it.content,
            )
        }.reversed()
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun onPrepare() {}

    /**
     * MAIN delivery means reload always starts on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshHistoryEvent) {
        reload()
    }

}
