/*
 * Stores each loaded native ad in BannerAds.interstitialLockAd; no failure handling is overridden
 * here.
 */
package app.ads


class InterstitialLockAdCallback : AdCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        BannerAds.interstitialLockAd = nativeAd
    }

}
