/*
 * Checks the hot-word list on the home tab. It shows six words, a tap opens the word's search link
 * through a VIEW intent, and a toast appears when nothing can handle that intent. hotList builds
 * the tab activity, finds the child fragment by its simple name and waits until the adapter has
 * items.
 */
package com.norbetro.aisearch.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.norbetro.aisearch.R
import com.norbetro.aisearch.TestSupport
import com.norbetro.aisearch.data.bean.Search
import com.norbetro.aisearch.module.home_page.HomePageFragment
import com.norbetro.aisearch.module.home_tab.HomeTabActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchListTest {
    init {
        TestSupport
    }

    private fun hotList(): Pair<HomeTabActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag("tab0") as HomePageFragment
        val page = home.childFragmentManager.fragments.first { it.javaClass.simpleName == "SearchListFragment" }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        TestSupport.idleUntil { list.adapter!!.itemCount > 0 }
        return activity to list
    }

    @Test
    fun showsSixHotWordsThatOpenTheirSearch() {
        val (activity, list) = hotList()
        assertEquals(6, list.adapter!!.itemCount)
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        val url = "https://s.weibo.com/weibo?q=%23%E6%98%A5%E8%8A%82%E6%A1%A3%E7%94%B5%E5%BD%B1%E7%A5%A8%E6%88%BF%23&Refer=top"
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)), browser)
        TestSupport.item(list, 3).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
        // The row shows a single text, and the word is the part after two spaces. substringAfter
        // returns the whole string if that separator is missing.
        assertEquals("#春节档电影票房#", (TestSupport.item(list, 3).let { TestSupport.texts(it) }).single().substringAfter("  "))
    }

    @Test
    fun tipWhenNoBrowserCanOpenTheWord() {
        val (_, list) = hotList()
        // With checkActivities on, Robolectric refuses to start an activity that nothing resolves.
        // No browser is registered here, so the tap falls into the toast branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        TestSupport.item(list, 0).performClick()
        assertEquals("当前手机未安装浏览器", ShadowToast.getTextOfLatestToast())
    }
}
