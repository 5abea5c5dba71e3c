/*
 * Shows hot search terms in a two-column grid and opens the tapped term's link in a browser. The
 * Koin-provided SearchListViewModel supplies the items. onActivityCreated puts the fragment and
 * view model into the data-binding layout, starts the single non-paged load, and then sets the
 * grid layout manager. The base list fragment gets the adapter, list config and view model through
 * these overrides.
 */
package com.norbetro.aisearch.module.home_page.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createPageAdapter
import com.bytedance.sdk.commonsdk.biz.proguard.page.list.ListConfig
import com.bytedance.sdk.commonsdk.biz.proguard.tip.showErrorTip
import com.norbetro.aisearch.R
import com.norbetro.aisearch.data.bean.Search
import com.norbetro.aisearch.databinding.SearchFragmentListBinding
import com.norbetro.aisearch.module.base.MYBaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchListFragment : MYBaseListFragment<Search?>() {
    private val viewModel by viewModel<SearchListViewModel>()

    /**
     * Built once per fragment instance and handed to the base class by createAdapter, so every
     * call returns this same adapter.
     */
    private val adapter = createPageAdapter<Search?>(
        R.layout.fragment_search_item
    )


    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(
            activity, RecyclerView.VERTICAL, false
        )
    }

    override fun isPagingEnabled(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (mViewBinding as SearchFragmentListBinding).setLifecycleOwner(viewLifecycleOwner)
        (mViewBinding as SearchFragmentListBinding).page = this

        (mViewBinding as SearchFragmentListBinding).viewModel = viewModel
        // The load starts only after the binding holds the view model, so the layout can observe
        // the results. With paging turned off, this is the only load request this class makes.
        viewModel.startLoad()
        (mViewBinding as SearchFragmentListBinding).recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

    }

    override fun createListConfig(): ListConfig {
        val listConfig = super.createListConfig()
        listConfig.empty = R.layout.layout_empty_black
        return listConfig
    }

    override fun createAdapter(): CommonAdapter<Search?> {
        return adapter
    }
    /**
     * Opens the item's url with a browsable VIEW intent. When no installed app can handle it,
     * startActivity throws and the catch shows an error tip instead of crashing.
     */
    override fun onItemClick(itemView: View, view: View, t: Any, position: Int) {
        val search = t as Search
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(search.url)
            startActivity(intent)
        } catch (e: Exception) {
            showErrorTip("当前手机未安装浏览器")
        }
    }
}
