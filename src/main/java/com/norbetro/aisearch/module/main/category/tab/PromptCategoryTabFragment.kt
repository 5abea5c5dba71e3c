/*
 * Shows a horizontal strip of tab names above a ViewPager that has one page per tab. tabNames sets
 * both the page count and the strip's items, so the two always have the same length. Each page is
 * a new HistoryListFragment built from the child fragment manager. Koin receives the fragment's
 * arguments as parameters when it creates the view model. Clicks on tab rows go to this fragment.
 */
package com.norbetro.aisearch.module.main.category.tab

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.IndexDividerItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.welsalia.base.arch.list.OnItemClickListener
import com.norbetro.aisearch.BR
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.norbetro.aisearch.R
import com.norbetro.aisearch.databinding.FragmentPromptCategoryTabBinding
import com.norbetro.aisearch.module.base.MYBaseFragment
import com.norbetro.aisearch.module.home_page.list.HistoryListFragment

class PromptCategoryTabFragment : MYBaseFragment<FragmentPromptCategoryTabBinding, BaseViewModel>(), OnItemClickListener<String> {

    // Resolves the view model against this fragment's own ViewModelStore, with the fragment arguments as parameters
    private val viewModel by viewModel<PromptCategoryTabViewModel> { parametersOf(arguments) }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val binding = mViewBinding
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        topBar?.setTitle("0")

        // vp ->fg  eg: 使用最多，好评最多，收藏最多
        binding.viewPager.offscreenPageLimit = tabNames.size
        // Because the offscreen limit equals the page count, all four pages stay created after
        // first use. With this behavior flag, only the visible page reaches RESUMED.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return tabNames.size
            }

            // The position is ignored, so every page is an identical new list fragment.
            override fun getItem(position: Int): Fragment {
                return HistoryListFragment.HistoryListFragmentFactory.create(childFragmentManager)
            }

            // Returning null means the adapter saves no page state, so nothing is restored after
            // recreation.
            override fun saveState(): Parcelable? {
                return null
            }
        }

        // Transparent spacer between the tabs
        val decoration = IndexDividerItemDecoration(requireContext(), RecyclerView.HORIZONTAL)
        // Converts 22dp to pixels, for example 66 px at density 3.0.
        val size = QMUIDisplayHelper.dp2px(requireContext(), 22)
        val drawable = ShapeDrawable()
        drawable.paint.color = Color.TRANSPARENT
        // The size goes into width when the orientation is horizontal, otherwise into height.
        if (decoration.orientation == RecyclerView.HORIZONTAL) {
            drawable.setIntrinsicWidth(size)
        } else {
            drawable.setIntrinsicHeight(size)
        }
        // The divider is transparent, so it only adds empty space between tabs.
        decoration.drawable = drawable
        binding.tabRecyclerView.addItemDecoration(decoration)

        binding.tabRecyclerView.adapter = object : CommonAdapter<String>(
            BR.item,
            ListHelper.getSimpleItemCallback(),
            this
        ) {
            override fun getItemLayoutId(): Int {
                return R.layout.item_prompt_category_tab
            }
        }.apply {
            // submitList takes a List, so the array is copied into a list that keeps the tab
            // order.
            submitList(tabNames.toList())
        }
    }

    /**
     * A property initializer runs during construction, so tabNames is already filled when
     * onActivityCreated runs, even though it is declared after that method.
     */
    val tabNames = arrayOf("全部", "使用最多", "好评最多", "收藏最多")
}
