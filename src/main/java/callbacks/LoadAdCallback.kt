/*
 * Only the load-failure hook is overridden, and every other AdCallback event keeps its inherited
 * behaviour; on failure, all children of the result screen's binding.layout are removed.
 */
package callbacks

import app.ads.AdCallback
import com.google.android.gms.ads.LoadAdError
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.result.ResultActivity

/** The result screen's native ad request: a failed load empties the ad container. */
class LoadAdCallback(private val activity: ResultActivity) : AdCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
        activity.binding.layout.removeAllViews()
    }
}
