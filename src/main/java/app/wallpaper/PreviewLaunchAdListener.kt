/*
 * Callback handed to the interstitial shown before a preview. When the ad flow calls onNext, it
 * opens PreviewActivity for the item, flagging video when mime equals "mp4", then sets adsEnabled
 * back to true.
 */
package app.wallpaper

import androidx.core.os.bundleOf
import app.ads.AdCallback
import app.ads.BannerAds
import app.model.WallpaperModel
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.preview.PreviewActivity

class PreviewLaunchAdListener(
    private val fragment: WallpaperFragment,
    private val item: WallpaperModel
) : AdCallback() {
    override fun onNext() {
        val bundle = bundleOf(
            "path_file" to item.path,
            "mime_file_video" to ("mp4" == item.mime)
        )
        fragment.openActivity(PreviewActivity::class.java, bundle)
        BannerAds.adsEnabled = true
    }
}
