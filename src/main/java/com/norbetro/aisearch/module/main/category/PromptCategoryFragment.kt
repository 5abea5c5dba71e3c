/*
 * Shows prompt categories in a list under a translucent status bar. When the activity is created,
 * it wires the data binding to the view model and to this fragment, shifts the content below the
 * status bar, and installs a list adapter that binds each PromptCategory to a row and reports row
 * clicks back to this fragment.
 */
package com.norbetro.aisearch.module.main.category

import android.os.Bundle
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.welsalia.base.arch.list.OnItemClickListener
import com.norbetro.aisearch.BR
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.norbetro.aisearch.R
import com.norbetro.aisearch.data.bean.extra.PromptCategory
import com.norbetro.aisearch.databinding.FragmentPromptCategoryBinding
import com.norbetro.aisearch.module.base.MYBaseFragment

/**
 * Category list screen. It binds itself as the layout's page next to the view model, and it
 * returns true from isStatusBarTranslucent().
 */
class PromptCategoryFragment : MYBaseFragment<FragmentPromptCategoryBinding, BaseViewModel>(), OnItemClickListener<PromptCategory> {

    // Resolves the view model against this fragment's own ViewModelStore
    private val viewModel by viewModel<PromptCategoryViewModel>()

    /**
     * Hands the base class the instance that Koin resolved, so the base and the binding share one
     * view model.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun isStatusBarTranslucent(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val binding = mViewBinding
        binding.viewModel = viewModel
        binding.page = this
        // The view's lifecycle owner makes bound LiveData stop updating when the view is
        // destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        topBar?.setTitle("0")

        // The top padding equals the status bar height, so content starts below the translucent
        // bar; at a 24dp bar and density 3.0 this is 72 px.
        binding.contentLayout.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(requireContext()), 0, 0)

        // BR.item names the row layout's binding variable that receives each PromptCategory, and
        // this fragment is passed as the click listener.
        binding.categoryRecyclerView.adapter = object : CommonAdapter<PromptCategory>(
            BR.item,
            ListHelper.getSimpleItemCallback(),
            this
        ) {
            override fun getItemLayoutId(): Int {
                return R.layout.item_prompt_category
            }
        }
    }
}
