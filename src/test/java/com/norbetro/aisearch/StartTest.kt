/*
 * Launches the launcher activity under Robolectric and checks that the three tab labels are on
 * screen and that the home tab's pager holds two pages.
 */
package com.norbetro.aisearch

import androidx.viewpager.widget.ViewPager
import com.norbetro.aisearch.module.home_page.HomePageFragment
import com.norbetro.aisearch.module.home_tab.HomeTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    init {
        // Touching TestSupport runs its initialiser, which starts the local server and sets
        // aisearch.base_url before the activity reads its settings.
        TestSupport
    }

    @Test
    fun launcherShowsThreeTabsAndTheHomePagesTwoPages() {
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val screen = TestSupport.texts(activity.window.decorView)
        assertTrue(screen.containsAll(listOf("首页", "分类", "我的")))
        val home = activity.supportFragmentManager.findFragmentByTag("tab0") as HomePageFragment
        val pager = home.requireView().findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, pager!!.adapter!!.count)
    }
}
