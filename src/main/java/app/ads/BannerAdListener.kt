/*
 * Listens to one banner AdView and keeps the placeholder, the container and the click bookkeeping
 * in step with its events. The container is made visible only on success. On failure the container
 * stays as it was, the shimmer is hidden, and the error goes to adCallback.
 */
package app.ads

import android.view.View
import app.util.AppUtils
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Banner load events: the loaded banner replaces the shimmer; a failure hides the shimmer and goes
 * to adCallback; a click keeps the app-open ad from showing when the user comes back.
 */
class BannerAdListener(
    private val appOpenAdManager: AppOpenAdManager,
    private val shimmer: ShimmerFrameLayout,
    private val containerAds: FrameLayout,
    private val adCallback: AdCallback,
    private val adView: AdView,
    private val bannerId: String
) : AdListener() {

    override fun onAdLoaded() {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        containerAds.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        adCallback.onAdFailedToLoad(loadAdError)
    }

    override fun onAdClicked() {
        // Counted in BannerAds alongside the skip flag, and the click is logged with this banner's
        // id.
        BannerAds.clickCount++
        appOpenAdManager.skipNextResumeAd = true
        AppUtils.logUserClickAd(adView.context, bannerId)
    }
}
