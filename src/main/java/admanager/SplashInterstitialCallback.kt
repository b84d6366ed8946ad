/*
 * Handles the answer to the splash interstitial request and coordinates with SplashAdDelayRunnable
 * through flags on AppOpenAdManager. Whichever of the load and the delay comes second calls
 * handOverSplash.
 */
package admanager

import app.ads.AppOpenAdManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash.SplashActivity
import startup.SplashAdCallback

/**
 * The splash interstitial's load: the ad is held until the minimum time is over (then it shows);
 * a failure ends the splash at once. Nothing happens once the splash has timed out or moved on.
 */
class SplashInterstitialCallback(
    private val adManager: AppOpenAdManager,
    private val activity: SplashActivity,
    private val callback: SplashAdCallback
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        // Cleared before the early return, so the loading flag never stays set once the request
        // has answered.
        adManager.isLoadingSplash = false
        if (adManager.splashTimedOut || adManager.splashAdShown) return
        adManager.splashInterstitial = ad
        if (adManager.splashDelayPassed) adManager.handOverSplash(activity, callback)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        adManager.isLoadingSplash = false
        if (adManager.splashTimedOut || adManager.splashAdShown) return
        // handOverSplash still cancels the timeout. With no interstitial stored by this load, the
        // show step goes straight to onNext.
        adManager.handOverSplash(activity, callback)
    }
}
