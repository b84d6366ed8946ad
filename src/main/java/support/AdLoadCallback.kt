/*
 * Reports native ad load results to the OnBoardingActivity it holds; the activity's loadNativeAd
 * does the showing.
 */
package support

import app.ads.AdLoadListener
import app.ads.NativeAd
import app.util.ViewUtils
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.onboarding.OnBoardingActivity

/**
 * The onboarding screen's listener for native loads: shows the ad it was made with, or else the
 * one just loaded; a failed load only hides the shimmer.
 */
class AdLoadCallback(private val activity: OnBoardingActivity, private val nativeAd: NativeAd?) : AdLoadListener {
    override fun onAdLoaded(ad: NativeAd?) {
        // The elvis order lets an ad passed in at construction win over the newly loaded one; when
        // both are null, null is passed on.
        activity.loadNativeAd(nativeAd ?: ad)
    }

    override fun onAdFailed() {
        ViewUtils.hide(activity.binding.shimmerLayout.shimmerLayout)
    }
}
