/*
 * The ad passed to the constructor takes priority over the loaded one. If it is null, the loaded
 * ad is used, and it is passed to loadNativeAd even when it too is null.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.language

import app.ads.AdLoadListener
import app.ads.NativeAd
import app.util.hide

/**
 * The language screen's listener for native loads: shows the ad it was made with, or else the one
 * just loaded; a failed load only hides the shimmer.
 */
class LanguageNativeAdListener(private val activity: LanguageActivity, private val nativeAd: NativeAd?) : AdLoadListener {
    override fun onAdLoaded(ad: NativeAd?) {
        activity.loadNativeAd(nativeAd ?: ad)
    }

    override fun onAdFailed() {
        activity.binding.nativeLarge.shimmerNativeLarge.hide()
    }
}
