/*
 * Load callbacks cancel it with removeCallbacks, so it runs only when no load has ended the race
 * first.
 */
package admanager

import startup.AppOpenCallback

/** The app-open splash's timeout: the splash goes on without an ad. */
class SplashAppOpenTimeoutRunnable(private val appOpenCallback: AppOpenCallback) : Runnable {
    override fun run() {
        appOpenCallback.onNext()
    }
}
