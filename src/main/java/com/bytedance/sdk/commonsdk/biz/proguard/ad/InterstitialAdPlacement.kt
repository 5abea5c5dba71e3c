package com.bytedance.sdk.commonsdk.biz.proguard.ad

import android.app.Activity
import com.norbetro.aisearch.module.mine.InterstitialAdCallback
import topon.InterstitialAd

/** The interstitial ad of a placement, shown through the ad SDK (its stand-in, stubs/topon). */
class InterstitialAdPlacement(activity: Activity, placement: String) {
    private val ad = InterstitialAd(activity, placement)

    companion object {
        @JvmStatic
        fun show(ad: InterstitialAdPlacement, callback: InterstitialAdCallback) {
            ad.ad.show { callback.onAdClose() }
        }
    }
}
