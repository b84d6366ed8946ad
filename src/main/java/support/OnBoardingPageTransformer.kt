/*
 * Scales ViewPager2 pages by distance from centre: position 0 keeps scale 1, ±0.5 gives 0.95, and
 * ±1 or farther stays at 0.9.
 */
package support

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/** Onboarding page animation: pages next to the current one are drawn slightly smaller. */
class OnBoardingPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 1f - 0.1f * min(abs(position), 1f)
        page.scaleX = scale
        page.scaleY = scale
    }
}
