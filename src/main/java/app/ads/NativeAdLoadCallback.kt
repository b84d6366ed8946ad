/*
 * Implements both listener roles that AppOpenAdManager.load asks for, so one object sees both
 * success and failure of a native request. On success the ad is wrapped with layoutId, reported
 * and displayed. On failure nothing is shown and only listener is told.
 */
package app.ads

import android.app.Activity
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Answer to a native-ad request (AppOpenAdManager.load): the loaded ad goes to listener, then is
 * shown in container in place of the shimmer; a failure goes to listener.
 */
class NativeAdLoadCallback(
    private val adManager: AdManager,
    private val listener: AdCallback,
    @LayoutRes private val layoutId: Int,
    private val activity: Activity,
    private val container: FrameLayout,
    private val shimmer: ShimmerFrameLayout
) : AdListener(), com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: com.google.android.gms.ads.nativead.NativeAd) {
        val ad = NativeAd(nativeAd, layoutId)
        // listener is told before the ad is shown, so it has the ad even if showNative throws on a
        // layout that lacks a required view.
        listener.onNativeAdLoaded(ad)
        adManager.showNative(activity, ad, container, shimmer)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        listener.onAdFailedToLoad(loadAdError)
    }
}
