/*
 * Runs the AI tool page: a Koin view model is built from the fragment arguments, then bound to the
 * layout together with the fragment and the view lifecycle. Each time the activity is created, the
 * fragment clears the top bar title and asks the view model to reload the free-use count. A touch
 * listener on the root view hides the soft keyboard. Other screens open this page through start,
 * which puts their bundle on an IntentStarter as its args.
 */
package com.norbetro.aisearch.module.home_page.show

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.IntentStarter
import com.norbetro.aisearch.databinding.FragmentAiToolBinding
import com.norbetro.aisearch.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AiToolFragment : MYBaseFragment<FragmentAiToolBinding, AiToolViewModel>() {
    companion object {
        fun start(any: BaseVMFragment<*, *>, bundle: Bundle) {
            val starter = IntentStarter(any)
            starter.args = bundle
            IntentStarter.startFragment(starter, AiToolFragment::class.java)
        }
    }

    /**
     * The fragment arguments are passed as the Koin parameter for the view model's Bundle, which
     * is where the tool id is read under "id".
     */
    internal val viewModel: AiToolViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel(): AiToolViewModel = viewModel

    override fun hasOwnHeader(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
        // The view lifecycle owner lets the layout's LiveData bindings update only while the view
        // exists.
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        topBar?.setTitle("")
        // This runs on every activity creation, while the view model's init runs once, so a
        // recreated view still gets a fresh count.
        viewModel.refreshFreeCount()

        // Hide the soft keyboard when the page is touched
        mViewBinding.root.setOnTouchListener { v: View?, event: MotionEvent? ->
            val inputMethodManager =
                context?.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            // Only the down event hides the keyboard, so one gesture triggers it once.
            if (event!!.action == MotionEvent.ACTION_DOWN) {
                inputMethodManager.hideSoftInputFromWindow(
                    requireActivity().currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            // Returning false leaves the event unconsumed, so the root view's normal touch
            // handling still runs.
            false
        }
    }
}
