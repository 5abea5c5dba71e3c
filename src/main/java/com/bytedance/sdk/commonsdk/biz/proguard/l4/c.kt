package com.bytedance.sdk.commonsdk.biz.proguard.l4

import android.app.Activity
import com.norbetro.aisearch.module.mine.InterstitialAdCallback
import topon.InterstitialAd

/** The interstitial ad of a placement, shown through the ad SDK (its stand-in, stubs/topon). */
class c(activity: Activity, placement: String) {
    private val ad = InterstitialAd(activity, placement)

    companion object {
        @JvmStatic
        fun a(ad: c, callback: InterstitialAdCallback) {
            ad.ad.show { callback.onAdClose() }
        }
    }
}
