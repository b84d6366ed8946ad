/*
 * Keeps BannerAds.interstitialAd in step with the latest load: it is set on success and cleared to
 * null on failure.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError

class InterstitialAdCallback : AdCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        BannerAds.interstitialAd = nativeAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        BannerAds.interstitialAd = null
    }

}
