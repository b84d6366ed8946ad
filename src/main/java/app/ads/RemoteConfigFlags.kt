/*
 * Wraps a Firebase Remote Config instance in boolean ad switches. Callers must assign remoteConfig
 * and set initialized before the getters return real values. Until then, or whenever a read
 * throws, each getter returns false. defaultFlags lists the known flag names, each defaulting to
 * true. RemoteConfigCallback lets another component be told when the config is ready.
 */
package app.ads

import android.annotation.SuppressLint
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

@SuppressLint("StaticFieldLeak")
object RemoteConfigFlags {

    /**
     * Being lateinit, this throws if read before assignment; the initialized check and the catch
     * blocks keep that exception inside the getters.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig
    var callback: RemoteConfigCallback? = null

    var initialized = false

    /**
     * Every key here defaults to true, yet a getter called before initialization still returns
     * false, because it never reaches the config.
     */
    val defaultFlags = hashMapOf<String, Any>(
        "open_splash" to true,
        "banner_splash" to true,
        "open_resume" to true,
        "native_language" to true,
        "native_language_click" to true,
        "native_on_boarding" to true,
        "native_on_boarding_page_4" to true,
        "native_home" to true,
        "banner_home" to true,
        "inter_home" to true,
        "native_wallpaper" to true,
        "inter_set_lock_screen" to true,
        "native_success" to true,
        "native_language_2" to true,
        "native_language_click_2" to true,
        "native_on_boarding_2" to true,
        "native_on_boarding_page_4_2" to true,
        "native_onboarding_full" to true,
        "type_ads_splash" to true,
        "native_permission" to true,
        "banner_diy" to true,
        "inter_home_diy" to true,
    )

    /**
     * All the getters share this pattern: they read only once initialized, and a failed read is
     * logged and treated as disabled.
     */
    fun isOpenSplashEnabled(): Boolean = try {
            if (initialized) remoteConfig.getBoolean("open_splash")
            else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }


    fun isNativeHomeEnabled(): Boolean = try {
            if (initialized) remoteConfig.getBoolean("native_home")
            else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    fun isBannerHomeEnabled(): Boolean = try {
            if (initialized) remoteConfig.getBoolean("banner_home")
            else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    fun isInterHomeDiyEnabled(): Boolean = try {
            if (initialized) remoteConfig.getBoolean("inter_home_diy")
            else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    fun isTypeAdsSplashEnabled(): Boolean = try {
            if (initialized) remoteConfig.getBoolean("type_ads_splash")
            else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    interface RemoteConfigCallback {
        fun onConfigReady()
    }
}
