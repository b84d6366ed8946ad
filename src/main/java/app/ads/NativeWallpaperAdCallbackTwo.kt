/*
 * Stores a loaded native ad in a shared BannerAds slot and forwards it to the current listener; a
 * failed load only calls onAdFailed and leaves the slot untouched.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError

class NativeWallpaperAdCallbackTwo : AdCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        BannerAds.nativeOnboardingAd = nativeAd
        BannerAds.adCallbackListener?.onAdLoaded(nativeAd)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (BannerAds.adCallbackListener != null)
            BannerAds.adCallbackListener?.onAdFailed()
    }
}
