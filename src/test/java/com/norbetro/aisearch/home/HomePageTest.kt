/*
 * Checks the home page fragment of the tab activity. It covers hot words loaded into the view
 * model, the pager-to-tab sync, the network tip, the VIP icon, the notice dialog and logging when
 * the hot-word request fails. Behaviour is steered through system properties and TestSupport's
 * network switch. The After hook restores those properties so one test's settings do not leak into
 * the next. Each test builds a fresh activity through home(), which expects the home fragment to
 * be tagged tab0.
 */
package com.norbetro.aisearch.home

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bytedance.sdk.commonsdk.biz.proguard.notice.NoticeTexts
import com.norbetro.aisearch.R
import com.norbetro.aisearch.TestSupport
import com.norbetro.aisearch.module.home_page.HomePageFragment
import com.norbetro.aisearch.module.home_tab.HomeTabActivity
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.data.bean.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    init {
        TestSupport
    }

    /**
     * Clears the two switches and puts the base URL back, because hotSearchFailureIsLogged points
     * it at an unreachable port.
     */
    @After
    fun clearSettings() {
        System.clearProperty("aisearch.ai_algorithm_warning")
        System.clearProperty("aisearch.unlimited_search")
        System.setProperty("aisearch.base_url", TestSupport.baseUrl)
    }

    private fun home(): HomePageFragment {
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentByTag("tab0") as HomePageFragment
    }

    @Test
    fun pagerHotWordsAndNetworkTip() {
        TestSupport.network(true)
        val home = home()
        val viewModel = home.getViewModel()
        // Eight entries is the full hot-word list these tests expect, and the wait covers the
        // asynchronous load.
        TestSupport.idleUntil { viewModel.searchList.size == 8 }
        assertEquals("https://s.weibo.com/weibo?q=iPhone+16+%E4%BB%B7%E6%A0%BC&Refer=top", viewModel.searchList[2].url)
        // Changing the pager page must flow into the view model's selectedTab. The test checks
        // this right away, without waiting.
        home.requireView().findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        assertEquals(1, viewModel.selectedTab.value)
        assertEquals(View.GONE, home.mViewBinding.tips.visibility)
        assertEquals(View.VISIBLE, home.mViewBinding.homeIcVip.visibility)
    }

    @Test
    fun recreatedScreenUpdatesTheHotWordsWithoutRepeatingThem() {
        val controller = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        val viewModel = (controller.get().supportFragmentManager.findFragmentByTag("tab0") as HomePageFragment).getViewModel()
        TestSupport.idleUntil { viewModel.searchList.size == 8 }
        val first = viewModel.searchList[0]
        // recreate destroys and rebuilds the activity, but the view model captured before it
        // survives. A reload must therefore replace the entries, not append to them, so the count
        // stays at eight.
        controller.recreate()
        // The wait ends when the size changes or the first entry is a different object. An
        // identity check, not equality, is what tells a freshly loaded list apart from the old
        // one.
        TestSupport.idleUntil { viewModel.searchList.size != 8 || viewModel.searchList[0] !== first }
        assertEquals(8, viewModel.searchList.size)
    }

    @Test
    fun tipWithoutNetworkAndVipIconHiddenForMembers() {
        TestSupport.network(false)
        // A saved user whose expiry lies far in the future counts as a member, and the page then
        // hides the VIP icon.
        AhzyAppHelper.saveLoginUser(RuntimeEnvironment.getApplication(), User("vip", "会员", null, "2999-01-01 00:00:00"))
        val home = home()
        assertEquals(View.VISIBLE, home.mViewBinding.tips.visibility)
        assertEquals(View.GONE, home.mViewBinding.homeIcVip.visibility)
    }

    @Test
    fun vipIconHiddenInUnlimitedModeAndNoticeShownWhenSwitchedOn() {
        // The properties are set before home() builds the activity, because the page reads them
        // during setup.
        System.setProperty("aisearch.unlimited_search", "true")
        System.setProperty("aisearch.ai_algorithm_warning", "true")
        val home = home()
        assertEquals(View.GONE, home.mViewBinding.homeIcVip.visibility)
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(NoticeTexts.AI_ALGORITHM_WARNING))
    }

    @Test
    fun hotSearchFailureIsLogged() {
        // Nothing is expected to listen on port 1 of the loopback address, so the hot-word request
        // fails and the page must log a message starting with gethot: under tag 123.
        System.setProperty("aisearch.base_url", "http://127.0.0.1:1/")
        home()
        TestSupport.idleUntil { ShadowLog.getLogsForTag("123").any { it.msg.startsWith("gethot:") } }
    }
}
