package com.bytedance.sdk.commonsdk.biz.proguard.notice

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** A notice dialog with one button. */
class NoticeDialog private constructor(private val message: String) {
    /** Shows the notice over the fragment's activity. */
    fun show(fragment: Fragment): AlertDialog =
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(message)
            .setPositiveButton("我知道了", null)
            .show()

    companion object {
        @JvmStatic
        fun create(message: String): NoticeDialog = NoticeDialog(message)
    }
}
