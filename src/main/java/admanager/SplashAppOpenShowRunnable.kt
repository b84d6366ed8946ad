/*
 * Wraps a single showSplashAd call as a Runnable, so it can be posted to a Handler or run later.
 * Whether an ad is held is left to AppOpenManager.
 */
package admanager

import app.ads.AdCallback
import com.ads.qts.admob.AppOpenManager
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash.SplashActivity

/**
 * Resume path of the app-open splash: shows the held app-open ad through the manager, then
 * callback.onNext (at once when none is held).
 */
class SplashAppOpenShowRunnable(
    private val manager: AppOpenManager,
    private val activity: SplashActivity,
    private val callback: AdCallback
) : Runnable {
    override fun run() {
        manager.showSplashAd(activity, callback)
    }
}
