/*
 * Same effect as AppOpenCallback: when the ad flow calls onNext, the held splash moves on to the
 * language screen.
 */
package startup

import app.ads.AdCallback
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash.SplashActivity

/** The end of the interstitial splash: on to the language screen. */
class SplashAdCallback(private val activity: SplashActivity) : AdCallback() {
    override fun onNext() {
        activity.goToLanguage()
    }
}
