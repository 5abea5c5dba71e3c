/*
 * Drives the history list inside the home tab, and the screen a history row opens, under
 * Robolectric. The first test seeds two saved history beans, builds the tab activity and finds the
 * history child fragment by its simple class name. It then checks the order, opening a row,
 * deleting a row and an event-driven reload, in one sequence. Each step relies on the list state
 * that the step before it left behind. The second test opens the show page directly with a bundle
 * holding a title and content.
 */
package com.norbetro.aisearch.home

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.commonsdk.biz.proguard.event.RefreshHistoryEvent
import com.norbetro.aisearch.R
import com.norbetro.aisearch.TestSupport
import com.norbetro.aisearch.data.bean.History
import com.norbetro.aisearch.data.bean.HistoryDataBean
import com.norbetro.aisearch.module.home_page.HomePageFragment
import com.norbetro.aisearch.module.home_page.show.SearchShowFragment
import com.norbetro.aisearch.module.home_tab.HomeTabActivity
import com.welsalia.base.arch.list.adapter.CommonAdapter
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * Referencing the TestSupport object runs its initializer once, before any test in this class
     * touches the app.
     */
    init {
        TestSupport
    }

    /**
     * The cast is unchecked because generics are erased at runtime, so it only holds while the
     * list's adapter is a CommonAdapter of History.
     */
    @Suppress("UNCHECKED_CAST")
    private fun items(list: RecyclerView) = (list.adapter as CommonAdapter<History>).currentList

    @Test
    fun listsNewestFirstDeletesByTimestampOpensAndReloadsOnEvent() {
        HistoryDataBean(1_700_000_000_000, "旧的", "旧内容").save()
        HistoryDataBean(1_700_000_100_000, "新的", "新内容").save()
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag("tab0") as HomePageFragment
        // The fragment is matched by simple name, not by class. first throws if the home fragment
        // has no child with that name.
        val page = home.childFragmentManager.fragments.first { it.javaClass.simpleName == "HistoryListFragment" }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Loading is asynchronous, so the test waits for both rows before it reads them.
        TestSupport.idleUntil { items(list).size == 2 }
        // The expected label is built in the system zone, so the assertion holds whatever time
        // zone the machine uses.
        val time = Instant.ofEpochMilli(1_700_000_100_000).atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // The larger timestamp sits at index 0, which is what newest first means for this list.
        assertEquals(History(time, 1_700_000_100_000, "新的", "新内容"), items(list)[0])
        assertTrue(TestSupport.texts(TestSupport.item(list, 0)).containsAll(listOf("新的", time)))

        TestSupport.item(list, 0).findViewById<android.view.View>(R.id.itemContent)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SearchShowFragment::class.java.name, TestSupport.pageOf(opened))
        assertEquals("新的", opened.getStringExtra("title"))
        assertEquals("新内容", opened.getStringExtra("content"))

        // Row 1 is the older entry. After its delete only the newer timestamp is left in storage,
        // so the delete hit the row's own record.
        TestSupport.item(list, 1).findViewById<android.view.View>(R.id.ivDelete)!!.performClick()
        TestSupport.idleUntil { items(list).size == 1 }
        assertEquals(listOf(1_700_000_100_000L), LitePal.findAll(HistoryDataBean::class.java).map { it.timestamp })

        HistoryDataBean(1_700_000_200_000, "事件", "事件内容").save()
        // Saving a bean does not refresh the list by itself. The posted event triggers the reload,
        // and the newest entry must then be at the top.
        EventBus.getDefault().post(RefreshHistoryEvent())
        TestSupport.idleUntil { items(list).size == 2 && items(list)[0].title == "事件" }
    }

    @Test
    fun searchShowShowsTheTitleAndContentItWasGiven() {
        val args = android.os.Bundle().apply {
            putString("title", "标题一")
            putString("content", "内容一")
        }
        val activity = TestSupport.open(SearchShowFragment::class.java, args)
        TestSupport.idleUntil { TestSupport.texts(activity.window.decorView).containsAll(listOf("标题一", "内容一")) }
    }
}
