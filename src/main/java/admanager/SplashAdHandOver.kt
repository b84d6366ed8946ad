/*
 * Gives the delay, load and failure paths one shared ending. Setting splashAdShown before showing
 * makes any later path return early.
 */
package admanager

import android.app.Activity
import app.ads.AdCallback
import app.ads.AppOpenAdManager

/**
 * Ends the interstitial splash: the timeout is cancelled and the held interstitial (if any) shows,
 * after which callback.onNext runs.
 */
internal fun AppOpenAdManager.handOverSplash(activity: Activity, callback: AdCallback) {
    timeoutHandler.removeCallbacks(timeoutRunnable)
    splashAdShown = true
    showSplashInterstitial(activity, callback)
}
