/*
 * Adds two helpers to every page built on this base: a sign-in result launcher and an interstitial
 * ad call.
 */
package com.norbetro.aisearch.module.base

import androidx.databinding.ViewDataBinding
import com.bytedance.sdk.commonsdk.biz.proguard.ad.InterstitialAdPlacement
import com.norbetro.aisearch.module.mine.InterstitialAdCallback
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity

abstract class MYBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {
    /**
     * Built on first use, which needs the fragment to be attached to an activity at that moment.
     */
    private val defaultLoginObserver by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    /** Opens the sign-in screen for a result. */
    open fun getLoginObserver(): AhzyLoginActivity.LoginResultLauncherLifecycleObserver = defaultLoginObserver

    /** Shows the interstitial ad of [placement], then calls [onClose]. */
    fun showInterstitialAd(placement: String, onClose: () -> Unit) {
        // The InterstitialAdCallback lambda only forwards the close to onClose.
        InterstitialAdPlacement.show(InterstitialAdPlacement(requireActivity(), placement), InterstitialAdCallback { onClose() })
    }
}
