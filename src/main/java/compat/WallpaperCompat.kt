/*
 * Sets the whole bitmap, with no crop hint, as the lock-screen wallpaper only, with backup
 * allowed.
 */
package compat

import android.app.WallpaperManager
import android.graphics.Bitmap

object WallpaperCompat {
    fun setLockScreenBitmap(wallpaperManager: WallpaperManager, bitmap: Bitmap) {
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
    }
}
