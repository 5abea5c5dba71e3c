/*
 * Builds two text fields and a submit button in code. submit checks the trimmed content locally,
 * then posts a Feedback in the fragment's lifecycle scope and shows a toast with the outcome.
 */
package com.welsalia.common.module.mine.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.commonsdk.biz.proguard.api.MainApi
import com.welsalia.common.data.bean.Feedback
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import toast.Toaster

/** Sends the user's feedback and contact to the server. */
class FeedbackFragment : Fragment() {
    /**
     * These are assigned in onCreateView, and submit reads them, so submit works only after the
     * view exists.
     */
    lateinit var content: EditText
    lateinit var contact: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            content = EditText(context).apply { hint = "请输入您的意见或建议" }
            contact = EditText(context).apply { hint = "联系方式（选填）" }
            addView(content)
            addView(contact)
            addView(TextView(context).apply {
                text = "提交"
                setOnClickListener { submit() }
            })
        }

    private fun submit() {
        val text = content.text.toString().trim()
        // Whitespace-only input counts as empty, so nothing is sent and a toast asks for content.
        if (text.isEmpty()) {
            Toaster.show(this, "请输入反馈内容")
            return
        }
        lifecycleScope.launch {
            try {
                // The contact is optional and may be empty. On success the hosting activity
                // finishes; any exception keeps the page open and shows the retry toast.
                KoinJavaComponent.get<MainApi>(MainApi::class.java).sendFeedback(Feedback(text, contact.text.toString()))
                Toaster.show(this@FeedbackFragment, "提交成功，感谢您的反馈")
                requireActivity().finish()
            } catch (e: Exception) {
                Toaster.show(this@FeedbackFragment, "提交失败，请稍后再试")
            }
        }
    }
}
