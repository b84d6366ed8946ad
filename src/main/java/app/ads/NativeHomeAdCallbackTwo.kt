/*
 * Puts a loaded native ad into a shared BannerAds slot and forwards it to the current listener; a
 * failed load only notifies the listener and does not clear the slot.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError

class NativeHomeAdCallbackTwo : AdCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        BannerAds.nativeSuccessAd = nativeAd
        BannerAds.adCallbackListener?.onAdLoaded(nativeAd)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (BannerAds.adCallbackListener != null)
            BannerAds.adCallbackListener?.onAdFailed()
    }
}
