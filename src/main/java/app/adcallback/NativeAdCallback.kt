/*
 * Bridges AdManager's AdCallback into the static state on BannerAds. The loaded ad stays there for
 * later use, and adCallbackListener, if set, hears of success or failure.
 */
package app.adcallback

import app.ads.AdCallback
import app.ads.BannerAds
import app.ads.NativeAd
import com.google.android.gms.ads.LoadAdError

/**
 * Load callback for the onboarding native ad (native_on_boarding_2): keeps it in
 * BannerAds.nativeSuccessAd and tells the shared listener. slot, the caller's number for the ad,
 * is not needed.
 */
class NativeAdCallback(private val slot: Int) : AdCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        BannerAds.nativeSuccessAd = nativeAd
        BannerAds.adCallbackListener?.onAdLoaded(nativeAd)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        BannerAds.adCallbackListener?.onAdFailed()
    }
}
