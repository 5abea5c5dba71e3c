/*
 * Shows stored search history as a list that is not paged, backed by HistoryListViewModel, with an
 * empty-state layout. Tapping an item's delete icon removes the matching HistoryDataBean rows by
 * timestamp and reloads the list. Tapping any other child opens SearchShowFragment with the
 * entry's title and content. The view model is bound into the layout and first loaded in
 * onActivityCreated, then reloaded on every onResume so the list reflects changes made while the
 * page was hidden. HistoryListFragmentFactory creates instances through the fragment manager's
 * FragmentFactory.
 */
package com.norbetro.aisearch.module.home_page.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createPageAdapter
import com.bytedance.sdk.commonsdk.biz.proguard.page.list.ListConfig
import com.welsalia.base.util.IntentStarter
import com.norbetro.aisearch.R
import com.norbetro.aisearch.data.bean.History
import com.norbetro.aisearch.data.bean.HistoryDataBean
import com.norbetro.aisearch.databinding.HistoryFragmentListBinding
import com.norbetro.aisearch.module.base.MYBaseListFragment
import com.norbetro.aisearch.module.home_page.show.SearchShowFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal

class HistoryListFragment : MYBaseListFragment<History>() {

    override fun onItemChildClick(itemView: View, view: View, item: History, position: Int) {
        when (view.id) {
            // The where clause matches on timestamp alone, so every stored row with that exact
            // timestamp is deleted, not just this one item.
            R.id.ivDelete -> {
                // 删除 litepal 中的记录
                LitePal.deleteAll(
                    HistoryDataBean::class.java,
                    "timestamp=${item.timestamp}"
                )
                // The adapter is not edited here; the deleted row leaves the screen only because
                // reload re-reads the table.
                viewModel.reload()
            }
            else -> {
                // 弹出搜索展示页
                val bundle = Bundle()
                // The opened fragment receives the entry's text only through these two argument
                // keys, so renaming either key breaks the hand-off.
                bundle.putString("title",item.title)
                bundle.putString("content",item.content)
                val starter = IntentStarter(this)
                starter.args = bundle
                IntentStarter.startFragment(starter, SearchShowFragment::class.java)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (mViewBinding as HistoryFragmentListBinding).lifecycleOwner = viewLifecycleOwner
        (mViewBinding as HistoryFragmentListBinding).page = this
        (mViewBinding as HistoryFragmentListBinding).viewModel = viewModel
        // The binding is set before startLoad, so the layout is already wired to the view model
        // when loading begins.
        viewModel.startLoad()
    }

    override fun onResume() {
        // Reload runs before the base onResume on every return to this page, so the list is
        // re-read from LitePal each time.
        viewModel.reload()
        super.onResume()
    }

    /**
     * Koin's viewModel delegate resolves this lazily, and getViewModel hands the same instance to
     * the base class.
     */
    private val viewModel by viewModel<HistoryListViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Built once when the fragment is constructed, so createAdapter returns the same adapter on
     * every call.
     */
    private val adapter =
        createPageAdapter<History>(R.layout.history_fragment_list)

    override fun createAdapter(): CommonAdapter<History> = adapter

    override fun createListConfig(): ListConfig {
        val config = super.createListConfig()
        // Swaps in layout_empty as the empty-state view, while every other setting keeps the base
        // config.
        config.empty = R.layout.layout_empty
        return config
    }

    object HistoryListFragmentFactory {
        fun create(fragmentManager: FragmentManager): Fragment {
            return fragmentManager.fragmentFactory.instantiate(
                // 获取一个类加载器
                HistoryListFragment::class.java.classLoader,
                // 获取 HistoryListFragment 类的全名
                HistoryListFragment::class.java.name
            ).apply {
                // Setting an empty Bundle means arguments is non-null on every fragment this
                // factory creates.
                arguments = Bundle()
            }
        }
    }

    /**
     * Paging is off, because loadHistory returns the whole table in one list.
     */
    override fun isPagingEnabled(): Boolean {
        return false
    }

}
