/*
 * Runs when the splash's minimum delay elapses and records that on the shared AppOpenAdManager. It
 * hands over only if the interstitial has already arrived and neither the timeout nor an earlier
 * show has ended the splash.
 */
package admanager

import app.ads.AppOpenAdManager
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash.SplashActivity
import startup.SplashAdCallback

/**
 * The splash's minimum time is over: a loaded interstitial shows now; one still loading shows as
 * soon as it arrives (SplashInterstitialCallback).
 */
class SplashAdDelayRunnable(
    private val adManager: AppOpenAdManager,
    private val activity: SplashActivity,
    private val callback: SplashAdCallback
) : Runnable {
    override fun run() {
        adManager.splashDelayPassed = true
        if (!adManager.splashTimedOut && !adManager.splashAdShown && adManager.splashInterstitial != null) {
            adManager.handOverSplash(activity, callback)
        }
    }
}
