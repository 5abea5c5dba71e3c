package com.bytedance.sdk.commonsdk.biz.proguard.id

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** A notice dialog with one button. */
class b private constructor(private val message: String) {
    /** Shows the notice over the fragment's activity. */
    fun m(fragment: Fragment): AlertDialog =
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(message)
            .setPositiveButton("我知道了", null)
            .show()

    companion object {
        @JvmStatic
        fun a(message: String): b = b(message)
    }
}
