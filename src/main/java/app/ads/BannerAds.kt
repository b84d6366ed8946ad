/*
 * Keeps process-wide ad state in one singleton and loads an adaptive, collapsible banner into an
 * activity. The AdCallback subclasses fill the nullable ad slots when their loads finish. They
 * also notify adCallbackListener, the single receiver for those results. loadBanner finds the
 * banner container and shimmer placeholder by id, sizes the placeholder to the banner's height and
 * starts the AdMob request. It then hands those views to a BannerAdListener, which receives the
 * result.
 */
package app.ads

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.melrofen.smilewallpaper.sillywallpaper.R
import tracking.AdsTracker
import app.util.NetworkUtils
import java.util.UUID

@SuppressLint("StaticFieldLeak")
object BannerAds {

    /**
     * Each slot stays null until a callback stores a loaded ad; as shared statics, every screen
     * reads the same instance.
     */
    var splashAd: NativeAd? = null
    var resumeAd: NativeAd? = null
    var nativeOnboardingAd: NativeAd? = null
    var nativeHomeAd: NativeAd? = null
    var nativeWallpaperAd: NativeAd? = null
    var nativeSuccessAd: NativeAd? = null
    var nativeLanguageAd: NativeAd? = null
    var interstitialLockAd: NativeAd? = null
    var interstitialAd: NativeAd? = null
    var onboardingRewardAd: RewardAd? = null
    var resumeRewardAd: RewardAd? = null
    var permissionRewardAd: RewardAd? = null

    /**
     * Only one listener is held at a time; assigning a new one replaces the old, and callbacks
     * notify whichever is set when a load finishes.
     */
    var adCallbackListener: AdLoadListener? = null
    fun loadBanner(
        activity: AppCompatActivity,
        bannerId: String,
        frAds: FrameLayout,
        isLoadOnResume: Boolean
    ) {
        // With no connection, or when isLoadOnResume is false, no request is made and frAds is
        // simply emptied.
        if (NetworkUtils.isConnected(activity) && isLoadOnResume) {
            // A failed load clears the frAds that was passed in, which is separate from the
            // container found by id below.
            val adCallback: AdCallback = object : AdCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    frAds.removeAllViews()
                }
            }
            AdManager.getInstance()
            val appOpenManager: AppOpenAdManager =
                AppOpenAdManager.getInstance()
            // Both ids must exist in the activity's current layout, because the results are used
            // without null checks.
            val containerAds =
                activity.findViewById<FrameLayout>(R.id.banner_container)
            val shimmerFrameLayout =
                activity.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner)
            AdsTracker.instance()
            shimmerFrameLayout.visibility = View.VISIBLE
            // Start the shimmer animation if it is not running yet and its drawable is attached
            shimmerFrameLayout.startShimmer()
            try {
                val adView = AdView(activity)
                adView.adUnitId = bannerId
                containerAds.addView(adView)
                // Width in dp is pixels divided by density, truncated: for example, 1080 px at
                // density 2.75 gives 392 dp.
                val display: Display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                val density: Float = outMetrics.density
                val adWidthPixels = outMetrics.widthPixels.toFloat()
                val adWidth = (adWidthPixels / density).toInt()
                val adSize: AdSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        activity,
                        adWidth
                    )
                val params: ViewGroup.LayoutParams =
                    shimmerFrameLayout.getLayoutParams()
                // Converts the banner height from dp to pixels and rounds to the nearest pixel by
                // adding 0.5 before truncating: 57 dp at density 2.625 is 149.625, which becomes
                // 150 rather than 149.
                val dpHeight: Float =
                    adSize.getHeight() * Resources.getSystem().getDisplayMetrics().density
                params.height = (dpHeight + 0.5f).toInt()
                adView.setAdSize(adSize)
                adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                val adRequest: AdRequest.Builder = AdRequest.Builder()
                val extras = Bundle()
                // AdMob network extras that ask for a collapsible banner anchored to the bottom
                // edge.
                extras.putString("collapsible", "bottom")

                // A fresh random id on every call, so each collapsible request is treated as new.
                extras.putString(
                    "collapsible_request_id",
                    UUID.randomUUID().toString()
                )
                adRequest.addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    extras
                )
                adView.loadAd(adRequest.build())
                // The listener gets the shimmer, the container and the failure callback, so it can
                // update them when the load completes.
                adView.setAdListener(
                    BannerAdListener(
                        appOpenManager, shimmerFrameLayout, containerAds,
                        adCallback, adView, bannerId
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            frAds.removeAllViews()
        }
    }

    var loadCount = 0
    var showCount = 0
    var clickCount = 0
    var isAdShowing = false
    var interstitialAdHome: NativeAd? = null
    var adsEnabled = false

    var bannerWidth = 0
    var bannerHeight = 0
    var bannerCount = 0
    var isBannerLoaded = false
}
