/*
 * Hides a wallpaper cell's progress bar as soon as Glide finishes its image request, on success or
 * failure. Both callbacks cast the binding to WallpaperItemBase, so it must be that type.
 */
package app.wallpaper

import android.graphics.drawable.Drawable

import androidx.databinding.ViewDataBinding

import app.binding.WallpaperItemBase

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import app.util.hide

class ProgressLoadListener(
    val binding: ViewDataBinding // Truyền vào binding của ViewHolder
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        (binding as WallpaperItemBase).progressBar.hide()
        // Returning false in either callback lets Glide go on to apply the loaded image or its
        // failure handling to the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?,
        dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        (binding as WallpaperItemBase).progressBar.hide()
        return false
    }
}
