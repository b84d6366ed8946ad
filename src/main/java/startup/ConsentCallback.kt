/*
 * Gives ConsentManager the splash as its activity. When consent is ready, it starts the splash's
 * ads whatever canRequestAds says, since that flag is not read.
 */
package startup

import android.app.Activity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash.SplashActivity
import consent.ConsentManager

/** Once ConsentManager has settled and stored the consent, the splash goes on to its ads. */
class ConsentCallback(private val splashActivity: SplashActivity) : ConsentManager.Listener {
    override val activity: Activity
        get() = splashActivity

    override fun onConsentReady(canRequestAds: Boolean) {
        SplashActivity.initAds(splashActivity)
    }
}
