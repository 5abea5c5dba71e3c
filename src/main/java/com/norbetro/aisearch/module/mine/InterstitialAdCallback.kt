package com.norbetro.aisearch.module.mine

/** Told when an interstitial ad has closed (or none was shown). */
fun interface InterstitialAdCallback {
    fun onAdClose()
}
