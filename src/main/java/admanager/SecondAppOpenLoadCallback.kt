/*
 * Mirrors the first load's bookkeeping: a failure bumps splashReloadCount and reports both loads
 * failed only when splashRetryCount is already above zero. The base class acts on that answer.
 */
package admanager

import android.os.Handler
import com.ads.qts.admob.AppOpenManager
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash.SplashActivity
import startup.AppOpenCallback

/** The second splash app-open load; its failures count in splashReloadCount. */
class SecondAppOpenLoadCallback(
    activity: SplashActivity,
    handler: Handler,
    manager: AppOpenManager,
    timeout: Runnable,
    appOpenCallback: AppOpenCallback
) : SplashAppOpenLoadCallback(activity, handler, manager, timeout, appOpenCallback) {

    override fun countFailure(): Boolean {
        manager.splashReloadCount++
        return manager.splashRetryCount > 0
    }
}
