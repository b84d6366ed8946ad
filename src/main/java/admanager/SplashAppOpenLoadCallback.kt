/*
 * Serves as the base of the first and second splash app-open load callbacks; subclasses only
 * decide how a failure is counted. The pending timeout Runnable on the shared Handler acts as the
 * race's open flag. Whoever removes it first owns the outcome, and every later event finds it gone
 * and does nothing.
 */
package admanager

import android.os.Handler
import com.ads.qts.admob.AppOpenManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash.SplashActivity
import startup.AppOpenCallback

/**
 * One of the two app-open loads that race on the splash. The race is open while the timeout is
 * pending on handler: the first ad to arrive cancels it and shows through the manager, then the
 * splash goes on; when both loads have failed, the splash goes on without an ad.
 */
abstract class SplashAppOpenLoadCallback(
    private val activity: SplashActivity,
    private val handler: Handler,
    protected val manager: AppOpenManager,
    private val timeout: Runnable,
    private val appOpenCallback: AppOpenCallback
) : AppOpenAd.AppOpenAdLoadCallback() {

    /** Counts this load's failure; true when the other load has failed too. */
    protected abstract fun countFailure(): Boolean

    override fun onAdLoaded(ad: AppOpenAd) {
        // A load that arrives after the timeout ran, or after the other load won, is dropped.
        if (!handler.hasCallbacks(timeout)) return
        handler.removeCallbacks(timeout)
        manager.splashAd = ad
        manager.showSplashAd(activity, appOpenCallback)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // countFailure is evaluated first, so every failure is counted even after the race has
        // closed.
        if (countFailure() && handler.hasCallbacks(timeout)) {
            handler.removeCallbacks(timeout)
            appOpenCallback.onNext()
        }
    }
}
