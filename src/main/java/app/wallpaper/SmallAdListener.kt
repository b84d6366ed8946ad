/*
 * Behaves like HomeAdListener, caching a loaded ad and emptying the container on failure. The
 * fragment uses it when it has put its own shimmer placeholder in the container, so a failure also
 * removes that shimmer.
 */
package app.wallpaper

import android.widget.FrameLayout
import app.ads.AdCallback
import app.ads.BannerAds
import app.ads.NativeAd
import com.google.android.gms.ads.LoadAdError

class SmallAdListener(private val adContainer: FrameLayout) : AdCallback() {
    override fun onNativeAdLoaded(ad: NativeAd) {
        BannerAds.interstitialAdHome = ad
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
        adContainer.removeAllViews()
    }
}
