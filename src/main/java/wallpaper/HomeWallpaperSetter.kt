/*
 * Applies a bitmap as the system wallpaper through WallpaperManager, picking the call by API
 * level.
 */
package wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import java.io.IOException

object HomeWallpaperSetter {
    /**
     * Sets the home-screen wallpaper; a failure is only logged.
     */
    fun setHomeWallpaper(bitmap: Bitmap, context: Context) {
        val wallpaperManager = WallpaperManager.getInstance(context)
        try {
            // From API 24 the four-argument form takes a null crop hint (the whole bitmap), allows
            // backup, and uses FLAG_SYSTEM to target only the home screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            } else {
                wallpaperManager.setBitmap(bitmap)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
