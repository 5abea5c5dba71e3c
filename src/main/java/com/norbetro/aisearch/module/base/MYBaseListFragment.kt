package com.norbetro.aisearch.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.commonsdk.biz.proguard.page.list.ListConfig
import com.norbetro.aisearch.R
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.OnItemClickListener
import com.welsalia.base.arch.list.adapter.CommonAdapter

/**
 * A page with one list: the layout's recyclerView shows the items of the view model (a
 * MYBaseListViewModel), and the empty layout of [createListConfig] shows while there are none.
 * Its layout is named after the class: HistoryListFragment uses history_fragment_list.
 */
abstract class MYBaseListFragment<T> : MYBaseFragment<ViewDataBinding, BaseViewModel>(), OnItemClickListener<T> {
    private var emptyView: View? = null

    abstract fun createAdapter(): CommonAdapter<T>

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    /** Whether the list loads page by page; the lists here turn it off and load whole. */
    open fun isPagingEnabled(): Boolean = true

    open fun createListConfig(): ListConfig = ListConfig()

    override fun getLayoutId(): Int? {
        val name = javaClass.simpleName.removeSuffix("ListFragment").lowercase() + "_fragment_list"
        return resources.getIdentifier(name, "layout", requireContext().packageName)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val recyclerView = mViewBinding.root.findViewById<RecyclerView>(R.id.recyclerView)!!
        val adapter = createAdapter()
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.adapter = adapter
        val config = createListConfig()
        val parent = recyclerView.parent as ViewGroup
        if (config.empty != 0) {
            emptyView = LayoutInflater.from(requireContext()).inflate(config.empty, parent, false).also {
                it.visibility = View.GONE
                parent.addView(it)
            }
        }
        (getViewModel() as MYBaseListViewModel<T>).items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            emptyView?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
