/*
 * Exercises the prompt category screens: the category tab of the home activity with a signed-in
 * user, and the tab page opened on its own. The first test checks that the content is padded down
 * by the status-bar height, that the user's nickname appears and that the category list has no
 * rows. The second checks four labelled tabs over a four-page pager that keeps every page alive,
 * with exactly one back bar in the window.
 */
package com.norbetro.aisearch.mine

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.norbetro.aisearch.R
import com.norbetro.aisearch.TestSupport
import com.norbetro.aisearch.module.main.category.PromptCategoryFragment
import com.norbetro.aisearch.module.main.category.tab.PromptCategoryTabFragment
import com.norbetro.aisearch.module.home_tab.HomeTabActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    init {
        TestSupport
    }

    @Test
    fun categoryTabBindsTheUserBelowTheStatusBar() {
        TestSupport.signIn()
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        // select(1) shows the second tab, so its fragment exists under tag tab1.
        activity.select(1)
        val page = activity.supportFragmentManager.findFragmentByTag("tab1") as PromptCategoryFragment
        val content = page.mViewBinding.contentLayout
        assertEquals(QMUIStatusBarHelper.getStatusbarHeight(activity), content.paddingTop)
        TestSupport.idleUntil { TestSupport.texts(content).contains("测试用户") }
        assertEquals(0, page.requireView().findViewById<RecyclerView>(R.id.categoryRecyclerView)!!.adapter!!.itemCount)
    }

    @Test
    fun tabPageShowsFourTabsOverFourPages() {
        val activity = TestSupport.open(PromptCategoryTabFragment::class.java)
        val page = TestSupport.page<PromptCategoryTabFragment>(activity)
        val tabs = page.mViewBinding.tabRecyclerView
        TestSupport.idleUntil { tabs.adapter!!.itemCount == 4 }
        assertEquals(listOf("全部", "使用最多", "好评最多", "收藏最多"), (0 until 4).map { TestSupport.texts(TestSupport.item(tabs, it)).single() })
        assertEquals(4, page.requireView().findViewById<ViewPager>(R.id.viewPager)!!.adapter!!.count)
        // An offscreen limit of four keeps all four pager pages created, which is why four child
        // fragments are awaited next.
        assertTrue(page.mViewBinding.viewPager.offscreenPageLimit == 4)
        // Only the hosted page gets the back bar, none of its four pager pages.
        TestSupport.idleUntil { page.childFragmentManager.fragments.size == 4 }
        // Counting 返回 across the whole window would catch a back bar added by any pager page, not
        // only by the host.
        assertEquals(1, TestSupport.texts(activity.window.decorView).count { it == "返回" })
    }
}
