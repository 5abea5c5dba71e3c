/*
 * Shows a saved search result. The fragment arguments become the view model's bundle through Koin.
 * The view model, the fragment and the view lifecycle owner are bound to the layout, so its
 * LiveData updates, and the top bar title is cleared.
 */
package com.norbetro.aisearch.module.home_page.show

import android.os.Bundle
import com.norbetro.aisearch.databinding.FragmentSearchShowBinding
import com.norbetro.aisearch.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SearchShowFragment : MYBaseFragment<FragmentSearchShowBinding, SearchShowViewModel>() {

    internal val viewModel: SearchShowViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel(): SearchShowViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        topBar?.setTitle("")

    }
}
