/*
 * Shows the entered search text, keeps the view model's importText in step with the edit field,
 * and guards a re-search behind the isGenerating flag. Koin builds the view model with the
 * fragment's arguments. After binding, the field is filled from the view model, and the flag
 * chooses between a tip and starting work.
 */
package com.norbetro.aisearch.module.home_page.show

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import com.bytedance.sdk.commonsdk.biz.proguard.tip.showTip
import com.norbetro.aisearch.databinding.FragmentAiShowBinding
import com.norbetro.aisearch.module.base.MYBaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AiShowFragment : MYBaseFragment<FragmentAiShowBinding, AiShowViewModel>() {
    internal val viewModel by viewModel<AiShowViewModel> { parametersOf(arguments) }

    override fun getViewModel(): AiShowViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        topBar?.setTitle("搜索内容")


        // Copies the whole field into importText after every edit. Because it is registered before
        // the setText below, that call also writes the current value back once.
        mViewBinding.etImportText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.importText.value = mViewBinding.etImportText.text.toString()
            }
        })
        // 设置文本可点击
        mViewBinding.contenttest.setAutoLinkMask(Linkify.WEB_URLS)
        // 设置文本可滚动
        mViewBinding.contenttest.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.etImportText.setText(viewModel.importText.value)
        // A null importText, as when the bundle has no "content" string, is not equal to "", so it
        // falls through to the flag check.
        if (viewModel.importText.value == "") {
            showTip("宝~你忘了填写内容啦!")
        } else if (viewModel.isGenerating.value == false) {
            showTip("宝~你别急,还没生成完毕呢!")
        } else {
            // Setting the flag to false makes a repeat entry show the second tip. The second
            // coroutine sets it back to true only after job has finished.
            viewModel.isGenerating.value = false
            val job = viewModel.launch(Dispatchers.Main) {
            }
            viewModel.launch {
                job.join()
                viewModel.isGenerating.value = true
            }
        }
    }


}
