/*
 * Once this runs, splashTimedOut makes SplashInterstitialCallback and SplashAdDelayRunnable skip
 * any later ad. isLoadingSplash is cleared here even though the request may still answer.
 */
package admanager

import app.ads.AppOpenAdManager
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash.SplashActivity
import startup.SplashAdCallback

/** The interstitial took too long: the splash goes on without it, and a late ad is dropped. */
class SplashAdTimeoutRunnable(
    private val adManager: AppOpenAdManager,
    private val activity: SplashActivity,
    private val callback: SplashAdCallback
) : Runnable {
    override fun run() {
        adManager.splashTimedOut = true
        adManager.isLoadingSplash = false
        callback.onNext()
    }
}
