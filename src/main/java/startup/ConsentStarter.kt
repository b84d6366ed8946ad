/*
 * The direct path into the splash's ads, taking no consent answer; each start call runs
 * SplashActivity.initAds once.
 */
package startup

import com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash.SplashActivity

/** Consent is already settled (or ads are not allowed), so the splash goes on to its ads. */
class ConsentStarter(private val activity: SplashActivity) {
    fun start() {
        SplashActivity.initAds(activity)
    }
}
