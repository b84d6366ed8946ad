/*
 * Writes a loaded native ad into a shared BannerAds slot and notifies the registered listener; a
 * failed load only triggers onAdFailed and does not clear the slot.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError

class NativeOnboardingAdCallback : AdCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        BannerAds.nativeLanguageAd = nativeAd
        BannerAds.adCallbackListener?.onAdLoaded(nativeAd)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (BannerAds.adCallbackListener != null)
            BannerAds.adCallbackListener?.onAdFailed()
    }
}
