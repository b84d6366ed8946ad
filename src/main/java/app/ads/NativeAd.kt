package app.ads

import androidx.annotation.LayoutRes

/**
 * A loaded native ad and the layout (a NativeAdView) it is shown in.
 */
class NativeAd(
    val nativeAd: com.google.android.gms.ads.nativead.NativeAd,
    @LayoutRes val layoutId: Int
)
