/*
 * Acts as one process-wide holder of splash state, shared by the splash runnables and callbacks.
 * splashTimedOut, splashAdShown and splashDelayPassed are flags that close the race or let it
 * advance, and splashInterstitial holds the ad between load and show. The same object also issues
 * plain native and interstitial requests.
 */
package app.ads

import android.app.Activity
import android.os.Handler
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Requests native and interstitial ads, and keeps the state of the splash interstitial: its load,
 * the timeout racing it, and whether it has shown.
 */
class AppOpenAdManager private constructor() {

    var splashTimedOut = false
    var splashAdShown = false
    /** Set when the splash's minimum time is over, so a later-loading interstitial shows at once. */
    var splashDelayPassed = false
    var isLoadingSplash = false
    /**
     * Both are lateinit and must be assigned before handOverSplash runs; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var timeoutHandler: Handler
    lateinit var timeoutRunnable: Runnable

    /** The loaded splash interstitial, until it is shown. */
    var splashInterstitial: InterstitialAd? = null

    /** Set when the user clicks an ad, so coming back from it shows no app-open ad. */
    var skipNextResumeAd = false

    fun load(activity: Activity, adUnitId: String, callback: NativeAdLoadCallback) {
        // The same callback object serves as both the loaded-ad listener and the failure listener.
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd(callback)
            .withAdListener(callback)
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun requestInterstitial(activity: Activity, adUnitId: String, callback: InterstitialAdLoadCallback) {
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), callback)
    }

    /** Shows the splash interstitial once, then callback.onNext; without one, onNext at once. */
    fun showSplashInterstitial(activity: Activity, callback: AdCallback) {
        val ad = splashInterstitial
        // Cleared before showing, so a second call finds null and goes straight to onNext.
        splashInterstitial = null
        AdManager.getInstance().showInterstitial(activity, ad?.let { RewardAd(it) }, callback)
    }

    companion object {
        private val manager = AppOpenAdManager()

        @JvmStatic
        fun getInstance(): AppOpenAdManager = manager
    }
}
