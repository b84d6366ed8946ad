/*
 * Fades ViewPager2 pages: position 0 stays opaque, ±0.5 gives alpha 0.5, and ±1 or beyond gives 0.
 */
package support

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/** The app's own onboarding page animation: pages fade out as they leave the centre. */
class FadePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f - min(abs(position), 1f)
    }
}
