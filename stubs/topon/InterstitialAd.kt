// Stand-in for the TopOn interstitial ad SDK (an ad service, not rebuilt): it shows no ad and
// reports the ad closed at once, so the pages that ask for an ad go on as after one.
package topon

import android.app.Activity

class InterstitialAd(private val activity: Activity, val placement: String) {
    fun show(onClose: () -> Unit) {
        activity.runOnUiThread(onClose)
    }
}
