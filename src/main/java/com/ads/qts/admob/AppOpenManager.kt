/*
 * One instance, reached through getInstance, is registered on the application by init and then
 * driven by activity lifecycle callbacks. onActivityResumed loads a resume ad when none is held or
 * loading, and onActivityStarted and onActivityStopped count started activities to spot a return
 * to the foreground. show wires a full-screen callback that keeps isShowingAd and
 * BannerAds.showCount in step before passing control to the caller's onNext. Of the splash state,
 * only splashAd and splashActivityClass are read here.
 */
package com.ads.qts.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.AdCallback
import app.ads.AppOpenAdManager
import app.ads.BannerAds
import app.util.AdPolicy
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-open ads: one is kept loaded while the app is in use and shown when the app comes back to
 * the foreground (its first activity starts), unless isAppResumeEnabled is false, another
 * full-screen ad is showing, the user is coming back from an ad click, or the splash screen is in
 * front. Also holds the state of the app-open splash ad.
 */
class AppOpenManager private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Resume ads are neither loaded nor shown until this is true, because canShowResumeAd checks
     * it first.
     */
    var isAppResumeEnabled = false
    /**
     * True from the moment an ad passed to show appears until it is dismissed or fails, and it
     * blocks loading or showing another resume ad in that time.
     */
    var isShowingAd = false

    var splashRetryCount = 0
    var splashReloadCount = 0
    var isSplashLoading = false
    var splashActivityClass: Class<*>? = null
    var splashAdId = ""
    var splashTimeout = 0

    /** The loaded splash app-open ad, until it is shown. */
    var splashAd: AppOpenAd? = null

    /**
     * At most one loaded resume ad is held; isLoadingResumeAd stops a second request while one is
     * in flight.
     */
    private var resumeAd: AppOpenAd? = null
    private var isLoadingResumeAd = false
    /**
     * Started minus stopped activities. It goes from 0 to 1 only when the app comes back in front.
     */
    private var startedActivities = 0
    /**
     * Taken from each stopping activity, so a rotation's stop-then-start is not read as a return
     * to the foreground.
     */
    private var isChangingConfigurations = false

    fun init(application: Application) {
        // A new application has no activity started yet.
        startedActivities = 0
        application.registerActivityLifecycleCallbacks(this)
    }

    /** Shows the splash app-open ad once, then callback.onNext; without one, onNext at once. */
    fun showSplashAd(activity: Activity, callback: AdCallback) {
        val ad = splashAd
        // Cleared before showing, so the same splash ad can never be shown twice, even when show
        // fails.
        splashAd = null
        if (ad == null) {
            callback.onNext()
            return
        }
        show(activity, ad, callback)
    }

    /** The first started activity brings the app to the foreground (a configuration change does not). */
    override fun onActivityStarted(activity: Activity) {
        // Example: activity A stops (1→0) and then restarts (0→1), which counts as a foreground
        // return unless A stopped for a configuration change.
        startedActivities++
        if (startedActivities == 1 && !isChangingConfigurations) onAppForeground(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        isChangingConfigurations = activity.isChangingConfigurations
        startedActivities--
    }

    private fun onAppForeground(activity: Activity) {
        val appOpenAdManager = AppOpenAdManager.getInstance()
        if (appOpenAdManager.skipNextResumeAd) {
            // The flag skips exactly one foreground return and is reset here, so the next return
            // can show an ad again.
            appOpenAdManager.skipNextResumeAd = false
            return
        }
        val ad = resumeAd
        if (ad == null || !canShowResumeAd(activity)) return
        // Dropped before showing; a later onActivityResumed loads a fresh one once canShowResumeAd
        // allows it.
        resumeAd = null
        show(activity, ad, AdCallback())
    }

    override fun onActivityResumed(activity: Activity) {
        // Loads only when no ad is held or loading and this activity could show one, so the splash
        // activity never triggers a request.
        if (resumeAd == null && !isLoadingResumeAd && canShowResumeAd(activity)) {
            isLoadingResumeAd = true
            AppOpenAd.load(activity, RESUME_AD_UNIT_ID, AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        isLoadingResumeAd = false
                        resumeAd = ad
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // A failure only clears the flag, and the next resume tries again.
                        isLoadingResumeAd = false
                    }
                })
        }
    }

    /**
     * Every condition must hold: resume ads are enabled, no ad from show is on screen, BannerAds
     * reports no ad showing, the activity is not the splash class, and AdPolicy allows it.
     */
    private fun canShowResumeAd(activity: Activity): Boolean =
        isAppResumeEnabled && !isShowingAd && !BannerAds.isAdShowing &&
            activity.javaClass != splashActivityClass && AdPolicy.isAllowed(activity)

    private fun show(activity: Activity, ad: AppOpenAd, callback: AdCallback) {
        // Set before show so the showed and dismissed events are caught. Dismissal and failure
        // both clear isShowingAd and call onNext, so the caller continues either way.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
                BannerAds.showCount++
            }

            override fun onAdDismissedFullScreenContent() {
                isShowingAd = false
                callback.onNext()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                isShowingAd = false
                callback.onNext()
            }
        })
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private const val RESUME_AD_UNIT_ID = "YOUR_APP_OPEN_RESUME_AD_UNIT_ID"
        /**
         * Created with the companion; the private constructor makes it the only instance.
         */
        private val manager = AppOpenManager()

        @JvmStatic
        fun getInstance(): AppOpenManager = manager
    }
}
