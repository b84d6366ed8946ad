/*
 * Gives one process-wide entry point for native and interstitial ads. Native ads are fetched
 * through AdLoader and wrapped with the layout they will be inflated into; showNative later fills
 * that layout with the headline, body and call-to-action. Interstitials are requested through
 * AppOpenAdManager, wrapped in RewardAd, and shown by showInterstitial. That method keeps
 * BannerAds.isAdShowing and showCount current and calls onNext on each of its exits.
 */
package app.ads

import adconfig.AdsConfig
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.util.AdPolicy
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.melrofen.smilewallpaper.sillywallpaper.R

/**
 * Loads native and interstitial ads and shows them: a native ad in its layout inside a container,
 * an interstitial full screen.
 */
class AdManager private constructor() {

    @JvmField
    val config: AdsConfig = AdsConfig.getInstance()

    /** Loads a native ad for layoutId and hands it to callback.onNativeAdLoaded, or the error to onAdFailedToLoad. */
    fun loadNative(activity: Activity, adUnitId: String, @LayoutRes layoutId: Int, callback: AdCallback) {
        // Each call builds a fresh loader and request. Nothing is cached, so two calls make two
        // separate loads.
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd { nativeAd -> callback.onNativeAdLoaded(NativeAd(nativeAd, layoutId)) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    callback.onAdFailedToLoad(loadAdError)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Shows ad in its layout as the only child of container and hides the shimmer placeholder.
     * Without an ad only the shimmer is hidden.
     */
    fun showNative(activity: Activity, ad: NativeAd?, container: FrameLayout, shimmer: ShimmerFrameLayout) {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        if (ad == null) return
        // Inflated without attaching, so the view is added only after binding. The layout's root
        // must be a NativeAdView, or the cast throws ClassCastException.
        val adView = activity.layoutInflater.inflate(ad.layoutId, container, false) as NativeAdView
        // requireViewById throws when an id is missing, so every layout used with loadNative needs
        // all three ids.
        val headline = adView.requireViewById<TextView>(R.id.ad_headline)
        val body = adView.requireViewById<TextView>(R.id.ad_body)
        val callToAction = adView.requireViewById<TextView>(R.id.ad_call_to_action)
        headline.text = ad.nativeAd.headline
        body.text = ad.nativeAd.body
        callToAction.text = ad.nativeAd.callToAction
        adView.setHeadlineView(headline)
        adView.setBodyView(body)
        adView.setCallToActionView(callToAction)
        adView.setNativeAd(ad.nativeAd)
        // Clearing first keeps the new ad as the only child, even when showNative runs again on
        // the same container.
        container.removeAllViews()
        container.addView(adView)
    }

    /** Loads an interstitial and hands it to callback.onRewardAdLoaded, or the error to onAdFailedToLoad. */
    fun loadInterstitial(activity: Activity, adUnitId: String, callback: AdCallback) {
        AppOpenAdManager.getInstance().requestInterstitial(activity, adUnitId, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                callback.onRewardAdLoaded(RewardAd(ad))
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                callback.onAdFailedToLoad(loadAdError)
            }
        })
    }

    /**
     * Shows the interstitial full screen and calls callback.onNext once it is closed (or could not
     * show). Without an ad, or when ads are not allowed, onNext is called at once.
     */
    fun showInterstitial(activity: Activity, rewardAd: RewardAd?, callback: AdCallback) {
        // AdPolicy can still veto a loaded ad. The caller gets onNext either way and moves on
        // without one.
        if (rewardAd == null || !AdPolicy.isAllowed(activity)) {
            callback.onNext()
            return
        }
        // Set before show, so no show or dismiss event is missed. A later call on the same ad
        // replaces this callback.
        rewardAd.interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // showCount grows only when the ad really appears, not on every show call.
                BannerAds.isAdShowing = true
                BannerAds.showCount++
            }

            override fun onAdDismissedFullScreenContent() {
                BannerAds.isAdShowing = false
                callback.onNext()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                BannerAds.isAdShowing = false
                callback.onNext()
            }
        })
        rewardAd.interstitialAd.show(activity)
    }

    companion object {
        private val manager = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = manager
    }
}
