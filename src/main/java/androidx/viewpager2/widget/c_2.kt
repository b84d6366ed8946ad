package androidx.viewpager2.widget

import android.view.View
import kotlin.math.abs
import kotlin.math.min

/** The app's own onboarding page animation: pages fade out as they leave the centre. */
class c_2 : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f - min(abs(position), 1f)
    }
}
