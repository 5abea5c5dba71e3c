/*
 * Builds the main screen in code: a page container filling the space above a row of three
 * equal-width tab labels. Each tab's page is a fragment created on its first selection and tagged
 * tab0 to tab2; later selections show it and hide the others, so pages keep their state. The
 * chosen index is saved with the instance state and selected again on recreation.
 */
package com.norbetro.aisearch.module.home_tab

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.norbetro.aisearch.module.home_page.HomePageFragment
import com.norbetro.aisearch.module.main.category.PromptCategoryFragment
import com.norbetro.aisearch.module.mine.MineFragment

/** The launcher: the home page, the prompt categories and the mine page under a tab bar. */
class HomeTabActivity : AppCompatActivity() {
    val tabNames = arrayOf("首页", "分类", "我的")
    /**
     * Kept index for index with tabNames; tabViews is built from tabNames in the same order.
     */
    private val tabClasses = arrayOf(HomePageFragment::class.java, PromptCategoryFragment::class.java, MineFragment::class.java)
    private lateinit var tabViews: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        val tabBar = LinearLayout(this).apply { setBackgroundColor(Color.WHITE) }
        tabViews = tabNames.mapIndexed { index, name ->
            TextView(this).apply {
                text = name
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener { select(index) }
                // Width 0 with weight 1 splits the bar evenly among the three labels.
                tabBar.addView(this, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(tabBar)
        })
        // After recreation the fragment manager has already restored the tagged pages, so select
        // finds them by tag instead of adding new ones.
        select(savedInstanceState?.getInt(KEY_TAB) ?: 0)
    }

    /** Shows tab [index], creating its page the first time. */
    fun select(index: Int) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        tabClasses.forEachIndexed { i, type ->
            val tag = "tab$i"
            val page: Fragment? = manager.findFragmentByTag(tag)
            when {
                // A tab whose page was never created and is not chosen falls through every branch
                // and stays uncreated.
                i == index && page == null ->
                    transaction.add(CONTAINER_ID, manager.fragmentFactory.instantiate(classLoader, type.name), tag)
                i == index -> transaction.show(page!!)
                page != null -> transaction.hide(page)
            }
            tabViews[i].setTextColor(if (i == index) Color.parseColor("#FF6200") else Color.DKGRAY)
        }
        // commitNow applies the change at once, so the fragments and selectedTab agree when select
        // returns.
        transaction.commitNow()
        selectedTab = index
    }

    var selectedTab = 0
        private set

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, selectedTab)
    }

    companion object {
        private const val CONTAINER_ID = 0x7f0f0002
        private const val KEY_TAB = "tab"
    }
}
