/*
 * Counts a failure of the first splash load in splashRetryCount. It answers true once
 * splashReloadCount shows that the second load has failed as well, and the base class uses that
 * answer to end the splash.
 */
package admanager

import android.os.Handler
import com.ads.qts.admob.AppOpenManager
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash.SplashActivity
import startup.AppOpenCallback

/** The first splash app-open load; its failures count in splashRetryCount. */
class FirstAppOpenLoadCallback(
    activity: SplashActivity,
    handler: Handler,
    manager: AppOpenManager,
    timeout: Runnable,
    appOpenCallback: AppOpenCallback
) : SplashAppOpenLoadCallback(activity, handler, manager, timeout, appOpenCallback) {

    override fun countFailure(): Boolean {
        manager.splashRetryCount++
        return manager.splashReloadCount > 0
    }
}
