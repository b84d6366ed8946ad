/*
 * Runs the splash: setupContent plays a bundled video, starts Mobile Ads, configures Firebase
 * Remote Config, then either starts through ConsentStarter or requests consent first. The static
 * initAds resets shared ad counters and flags, preloads native language ads chosen by remote flags
 * and isAltFlow, then either moves straight on or starts one of two splash ad paths: an
 * interstitial with 5 and 25 second timers, or two app-open loads with a 30 second timeout. When
 * the config fetch completes, onConfigReady sets readyToProceed, after which onResume schedules a
 * show attempt. goToLanguage is the shared exit and ignores calls once the activity is finishing.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash

import android.content.Intent
import android.net.Uri
import android.os.Handler

import com.ads.qts.admob.AppOpenManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.language.LanguageActivity

import app.ads.BannerAds
import app.ads.FetchIntervalSetter
import app.ads.NativeHomeAdCallback
import app.ads.NativeLanguageAdCallback
import app.ads.NativeSuccessAdCallback
import app.ads.NativeWallpaperAdCallback
import app.ads.RemoteConfigFlags

import app.binding.VideoBase

import app.util.NetworkUtils
import rate.RateFlags
import analytics.EventTracker
import consent.ConsentManager

import base.BaseActivity
import startup.AdsInitListener
import startup.AppOpenCallback
import startup.ConsentCallback
import startup.ConsentStarter
import startup.SplashAdCallback
import startup.VideoPreparedListener

import app.ads.AdCallback
import adconfig.AdsConfig
import app.ads.AdManager
import app.ads.AppOpenAdManager
import admanager.FirstAppOpenLoadCallback
import admanager.SecondAppOpenLoadCallback
import admanager.SplashAdDelayRunnable
import admanager.SplashAdShowRunnable
import admanager.SplashAdTimeoutRunnable
import admanager.SplashAppOpenShowRunnable
import admanager.SplashAppOpenTimeoutRunnable
import admanager.SplashInterstitialCallback

import app.util.AdPolicy

class SplashActivity : BaseActivity<VideoBase>(), RemoteConfigFlags.RemoteConfigCallback {

    /**
     * Reached from the fetch completion listener through RemoteConfigFlags.callback; until it
     * runs, onResume returns early.
     */
    override fun onConfigReady() {
        readyToProceed = true
    }

    companion object {
        /**
         * Resets per-session ad state: load, show and click counters go to zero, no ad counts as
         * showing, and shouldRate is armed again so the result screen may prompt for a rating.
         */
        fun initAds(activity: SplashActivity) {
            BannerAds.loadCount = 0
            BannerAds.showCount = 0
            BannerAds.clickCount = 0
            BannerAds.isAdShowing = false
            RateFlags.shouldRate = true
            AppOpenManager.getInstance().isShowingAd = false
            val altFlow = activity.isAltFlow()

            // Native ads are requested only when nothing is cached; each flag pair picks one of
            // two ad units by isAltFlow, so at most one load runs per block.
            if (BannerAds.nativeHomeAd == null) {
                // An uninitialized config or a read that throws counts as the flag being off; the
                // same pattern repeats for each flag below.
                val nativeLanguageEnabled = try {
                    if (RemoteConfigFlags.initialized) RemoteConfigFlags.remoteConfig.getBoolean("native_language") else false
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (nativeLanguageEnabled && AdPolicy.isAllowed(activity) && !altFlow) {
                    AdManager.getInstance().loadNative(activity, "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID", R.layout.layout_native_language, NativeHomeAdCallback())
                }
                val nativeLanguage2Enabled = try {
                    if (RemoteConfigFlags.initialized) RemoteConfigFlags.remoteConfig.getBoolean("native_language_2") else false
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (nativeLanguage2Enabled && AdPolicy.isAllowed(activity) && altFlow) {
                    AdManager.getInstance().loadNative(activity, "YOUR_NATIVE_LANGUAGE_2_AD_UNIT_ID", R.layout.layout_native_language, NativeLanguageAdCallback())
                }
            }
            val altFlowClick = activity.isAltFlow()
            if (BannerAds.nativeLanguageAd == null) {
                val nativeLanguageClickEnabled = try {
                    if (RemoteConfigFlags.initialized) RemoteConfigFlags.remoteConfig.getBoolean("native_language_click") else false
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (nativeLanguageClickEnabled && AdPolicy.isAllowed(activity) && !altFlowClick) {
                    AdManager.getInstance().loadNative(activity, "YOUR_NATIVE_LANGUAGE_CLICK_AD_UNIT_ID", R.layout.layout_native_language, NativeWallpaperAdCallback())
                }
                val nativeLanguageClick2Enabled = try {
                    if (RemoteConfigFlags.initialized) RemoteConfigFlags.remoteConfig.getBoolean("native_language_click_2") else false
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (nativeLanguageClick2Enabled && AdPolicy.isAllowed(activity) && altFlowClick) {
                    AdManager.getInstance().loadNative(activity, "YOUR_NATIVE_LANGUAGE_CLICK_2_AD_UNIT_ID", R.layout.layout_native_language, NativeSuccessAdCallback())
                }
            }

            // With the splash flag off or no network, no splash ad is tried and the flow goes
            // straight to the language screen.
            if (!RemoteConfigFlags.isOpenSplashEnabled() || !NetworkUtils.isConnected(activity)) {
                activity.goToLanguage()
                return
            }

            val isTypeAdsSplash = RemoteConfigFlags.isTypeAdsSplashEnabled()
            // The type flag chooses between the interstitial splash path and the app-open splash
            // path.
            if (isTypeAdsSplash) {
                AdManager.getInstance()
                val callback = SplashAdCallback(activity)
                val adManager = AppOpenAdManager.getInstance()
                // The three state flags start false, so the delay, timeout and load callbacks that
                // share adManager begin from a known state.
                adManager.splashTimedOut = false
                adManager.splashAdShown = false
                adManager.splashDelayPassed = false
                AdsConfig.getInstance()
                // Two timers race the load: the delay runnable after 5 s and the timeout runnable
                // after 25 s. The timeout handler and runnable are stored on the manager, where
                // code holding it can reach them.
                Handler().postDelayed(SplashAdDelayRunnable(adManager, activity, callback), 5000L)
                val timeoutHandler = Handler()
                adManager.timeoutHandler = timeoutHandler
                val timeoutRunnable = SplashAdTimeoutRunnable(adManager, activity, callback)
                adManager.timeoutRunnable = timeoutRunnable
                timeoutHandler.postDelayed(timeoutRunnable, 25000L)
                adManager.isLoadingSplash = true
                adManager.requestInterstitial(activity, "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID", SplashInterstitialCallback(adManager, activity, callback))
            } else {
                val manager = AppOpenManager.getInstance()
                val appOpenCallback = AppOpenCallback(activity)
                AdsConfig.getInstance()
                // Retry and reload counters and the loading flag are reset before the loads start.
                manager.splashRetryCount = 0
                manager.splashReloadCount = 0
                manager.isSplashLoading = false
                // Gives up on the app-open ad after 30 seconds
                val timeoutRunnable = SplashAppOpenTimeoutRunnable(appOpenCallback)
                val handler = Handler()
                handler.postDelayed(timeoutRunnable, 30000)
                val splashManager = AppOpenManager.getInstance()
                splashManager.splashActivityClass = SplashActivity::class.java
                splashManager.splashAdId = ""
                splashManager.splashTimeout = 30000
                // Two app-open loads start together, sharing the handler, manager, timeout
                // runnable and callback, and differing only in ad unit and load callback.
                AppOpenAd.load(activity, "", AdRequest.Builder().build(), 1,
                    FirstAppOpenLoadCallback(activity, handler, manager, timeoutRunnable, appOpenCallback))
                AppOpenAd.load(activity, "YOUR_APP_OPEN_AD_UNIT_ID", AdRequest.Builder().build(), 1,
                    SecondAppOpenLoadCallback(activity, handler, manager, timeoutRunnable, appOpenCallback))
            }
        }
    }

    /**
     * Set only by onConfigReady; onResume checks it before scheduling any ad show.
     */
    private var readyToProceed = false

    override fun getLayoutResId(): Int = R.layout.activity_splash

    /**
     * Back ends the whole task with finishAffinity, not just this screen.
     */
    override fun onBackPressed() {
        @Suppress("DEPRECATION")
        super.onBackPressed()
        finishAffinity()
    }

    /**
     * Once config is ready, each resume posts a show attempt 1 s later on the main looper for the
     * splash type the flags select, and the callback's onNext moves to the language screen.
     */
    override fun onResume() {
        super.onResume()
        if (!readyToProceed) return
        if (RemoteConfigFlags.isOpenSplashEnabled()) {
            if (RemoteConfigFlags.isTypeAdsSplashEnabled()) {
                AdManager.getInstance()
                val callback = object : AdCallback() {
                    override fun onNext() {
                        goToLanguage()
                    }
                }
                val adManager = AppOpenAdManager.getInstance()
                Handler(mainLooper).postDelayed(SplashAdShowRunnable(adManager, this, callback), 1000)
            } else {
                val manager = AppOpenManager.getInstance()
                val timeout = Handler(mainLooper)
                val callback = object : AdCallback() {
                    override fun onNext() {
                        goToLanguage()
                    }
                }
                timeout.postDelayed(SplashAppOpenShowRunnable(manager, this, callback), 1000)
            }
        }
    }

    override fun setupContent() {
        RateFlags.splashDone = false
        val videoUri = Uri.parse("android.resource://$packageName/2131886095")
        binding.videoView.apply {
            setVideoURI(videoUri)
            setOnPreparedListener(VideoPreparedListener(this))
        }
        MobileAds.initialize(this, AdsInitListener())
        // The callback is set before fetchAndActivate, so the completion listener can reach
        // onConfigReady.
        RemoteConfigFlags.callback = this

        RemoteConfigFlags.remoteConfig = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        FetchIntervalSetter.invoke(settingsBuilder)
        val remoteConfig = RemoteConfigFlags.remoteConfig
        remoteConfig.setConfigSettingsAsync(settingsBuilder.build())
        // initialized is set on any completion, even a failed fetch. The defaults ensure that flags
        // read afterwards still have values.
        remoteConfig.setDefaultsAsync(RemoteConfigFlags.defaultFlags)
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            RemoteConfigFlags.initialized = true
            RemoteConfigFlags.callback?.onConfigReady()
        }

        // A stored consent confirmation, a global-user flag, or ads not being allowed skips the
        // consent request and goes straight to ConsentStarter; otherwise an event is logged and
        // consent is requested first.
        if (preferences().getBoolean("key_confirm_consent", false)
            || preferences().getBoolean("key_is_user_global", false)
            || !AdPolicy.isAllowed(this)
        ) {
            ConsentStarter(this).start()
            return
        }

        EventTracker.getInstance().track(null, "new_load_consent_1")
        ConsentManager.requestConsent(ConsentCallback(this))
    }

    fun goToLanguage() {
        // Several splash paths can end here (delay, timeout, loads, resume); only the first moves on.
        if (isFinishing) return
        startActivity(
            Intent(this, LanguageActivity::class.java).apply {
                // The splash class's simple name goes along as key_tracking_screen_from.
                putExtra("key_tracking_screen_from", this@SplashActivity::class.java.simpleName)
            }
        )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // finish drops the splash from the back stack and makes isFinishing true, so later calls
        // to goToLanguage return early.
        finish()
    }
}
