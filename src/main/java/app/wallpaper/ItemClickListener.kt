/*
 * Binds one item at construction; a tap does nothing while onItemClick is null.
 */
package app.wallpaper

import android.view.View
import app.model.WallpaperModel

/** A wallpaper row's tap: hands its item to the adapter's onItemClick. */
class ItemClickListener(
    private val adapter: WallpaperAdapter,
    private val item: WallpaperModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClick?.invoke(item)
    }
}
