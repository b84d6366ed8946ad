/*
 * Marks splashAdShown before showing, so SplashInterstitialCallback and SplashAdDelayRunnable
 * return early. showSplashInterstitial clears the held ad, so it shows at most once.
 */
package admanager

import app.ads.AdCallback
import app.ads.AppOpenAdManager
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash.SplashActivity

/**
 * Resume path of the interstitial splash: shows the held interstitial once, or goes on at once.
 * Either way the splash has moved on, so a later load or the delay shows nothing more.
 */
class SplashAdShowRunnable(
    private val adManager: AppOpenAdManager,
    private val activity: SplashActivity,
    private val callback: AdCallback
) : Runnable {
    override fun run() {
        adManager.splashAdShown = true
        adManager.showSplashInterstitial(activity, callback)
    }
}
