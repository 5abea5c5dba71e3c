/*
 * Fragment extensions passing a message to Toaster: show for tips, showWarning for errors.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tip

import androidx.fragment.app.Fragment
import toast.Toaster

fun Fragment.showTip(message: String) = Toaster.show(this, message)

fun Fragment.showErrorTip(message: String) = Toaster.showWarning(this, message)
