/*
 * Covers the saved search-word list page, hosted on its own through TestSupport.open. It checks
 * newest-first order, the free-search tip, opening a word in the AI show page and deleting a row.
 * It also covers the out-of-free-uses path to the VIP page and how membership and the unlimited
 * switch change the tip. The open helper returns the fragment, its RecyclerView and its adapter
 * together, so each test can click rows and read items. The After hook clears the unlimited switch
 * that the last test sets.
 */
package com.norbetro.aisearch.home

import androidx.recyclerview.widget.RecyclerView
import com.norbetro.aisearch.R
import com.norbetro.aisearch.TestSupport
import com.norbetro.aisearch.data.bean.SearchDe
import com.norbetro.aisearch.data.bean.SearchDeDataBean
import com.norbetro.aisearch.module.home_page.list.SearchDeListFragment
import com.norbetro.aisearch.module.home_page.list.SearchDeListViewModel
import com.norbetro.aisearch.module.home_page.show.AiShowFragment
import com.norbetro.aisearch.module.mine.vip.VipFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.data.bean.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchDeTest {
    init {
        TestSupport
    }

    @After
    fun clearSettings() {
        System.clearProperty("aisearch.unlimited_search")
    }

    /**
     * Returns a Triple so callers can destructure it. The adapter cast is unchecked and relies on
     * the list holding a CommonAdapter of SearchDe.
     */
    private fun open(): Triple<SearchDeListFragment, RecyclerView, CommonAdapter<SearchDe>> {
        val activity = TestSupport.open(SearchDeListFragment::class.java)
        val page = TestSupport.page<SearchDeListFragment>(activity)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as CommonAdapter<SearchDe>
        return Triple(page, list, adapter)
    }

    @Test
    fun listsNewestFirstDeletesAndOpensTheWord() {
        SearchDeDataBean(1_000, "甲").save()
        SearchDeDataBean(2_000, "乙").save()
        val (page, list, adapter) = open()
        TestSupport.idleUntil { adapter.currentList.size == 2 }
        // Timestamp 2_000 is newer than 1_000, so 乙 comes before 甲.
        assertEquals(listOf("乙", "甲"), adapter.currentList.map { it.word })
        // No user is signed in here, and the tip reports three free searches left.
        assertEquals("免费搜索剩余3次", (page.getViewModel() as SearchDeListViewModel).tipText.value)

        TestSupport.item(list, 0).findViewById<android.view.View>(R.id.itemContent)!!.performClick()
        val opened = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(AiShowFragment::class.java.name, TestSupport.pageOf(opened))
        // Only the word is passed on, under the content extra.
        assertEquals("乙", opened.getStringExtra("content"))

        // Row 1 is the older 甲. After its delete only 乙 remains in storage.
        TestSupport.item(list, 1).findViewById<android.view.View>(R.id.ivDelete)!!.performClick()
        TestSupport.idleUntil { adapter.currentList.size == 1 }
        assertEquals(listOf("乙"), LitePal.findAll(SearchDeDataBean::class.java).map { it.word })
    }

    @Test
    fun outOfFreeUsesOpensTheVipPage() {
        SearchDeDataBean(1_000, "甲").save()
        val (page, list, adapter) = open()
        TestSupport.idleUntil { adapter.currentList.size == 1 }
        (page.getViewModel() as SearchDeListViewModel).freeCount.value = 0
        TestSupport.item(list, 0).findViewById<android.view.View>(R.id.itemContent)!!.performClick()
        assertEquals("免费次数已用完", ShadowToast.getTextOfLatestToast())
        val opened = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(VipFragment::class.java.name, TestSupport.pageOf(opened))
        // The default passed to getBooleanExtra is true, so this passes only if the extra is
        // present and set to false.
        assertFalse(opened.getBooleanExtra("from_guide", true))
    }

    @Test
    fun tipFollowsTheSwitchAndMembership() {
        AhzyAppHelper.saveLoginUser(RuntimeEnvironment.getApplication(), User("vip", "会员", null, "2999-01-01 00:00:00"))
        // Each open() builds a new host activity, so the second page reads the switch that is set
        // after the first page was built.
        val (member, _, _) = open()
        assertEquals("会员搜索不限次数", (member.getViewModel() as SearchDeListViewModel).tipText.value)
        assertTrue(TestSupport.texts(member.requireView()).contains("会员搜索不限次数"))
        System.setProperty("aisearch.unlimited_search", "true")
        val (unlimited, _, _) = open()
        // With the unlimited switch on, the tip is empty even for a member.
        assertEquals("", (unlimited.getViewModel() as SearchDeListViewModel).tipText.value)
    }
}
