package com.facebook.internal

import app.ads.AdLoadListener
import app.ads.NativeAd
import app.util.hide
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.language.LanguageActivity

/**
 * The language screen's listener for native loads: shows the ad it was made with, or else the one
 * just loaded; a failed load only hides the shimmer.
 */
class r_2(private val activity: LanguageActivity, private val nativeAd: NativeAd?) : AdLoadListener {
    override fun onAdLoaded(ad: NativeAd?) {
        activity.loadNativeAd(nativeAd ?: ad)
    }

    override fun onAdFailed() {
        activity.binding.nativeLarge.shimmerNativeLarge.hide()
    }
}
