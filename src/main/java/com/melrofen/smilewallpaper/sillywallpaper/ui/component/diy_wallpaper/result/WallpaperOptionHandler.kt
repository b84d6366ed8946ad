/*
 * Carries out the wallpaper choice as a function of an Int option: 0 sets the lock screen, 1 sets
 * the home screen through HomeWallpaperSetter, and 2 sets both. Each branch reads SharedBitmap and
 * does nothing when it is null. Otherwise it schedules ResultDiyActivity.finishAfterDelay whether
 * or not setting succeeded, since errors are only printed. Any other option value is ignored.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.result

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import shared.SharedBitmap
import java.io.IOException
import java.lang.reflect.Method
import wallpaper.HomeWallpaperSetter

class WallpaperOptionHandler(private val activity: ResultDiyActivity) : Function1<Int, kotlin.Unit> {
    override fun invoke(option: Int) {
        when (option) {
            0 -> {
                val bitmap = SharedBitmap.bitmap
                if (bitmap != null) {
                    val wallpaperManager = WallpaperManager.getInstance(activity)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            // A null crop hint uses the whole bitmap, true allows backup, and
                            // FLAG_LOCK targets only the lock screen.
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        val wallpaperManagerClass: Class<*> = wallpaperManager.javaClass
                        try {
                            // Below API 24 the lock-screen setter is looked up by name; a missing
                            // method or failed call is caught and printed.
                            val method: Method = wallpaperManagerClass.getMethod(
                                "setLockScreenBitmap",
                                Bitmap::class.java
                            )
                            method.invoke(wallpaperManager, bitmap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    ResultDiyActivity.finishAfterDelay(activity)
                }
            }

            1 -> {
                val bitmap = SharedBitmap.bitmap
                if (bitmap != null) {
                    HomeWallpaperSetter.setHomeWallpaper(bitmap, activity)
                    ResultDiyActivity.finishAfterDelay(activity)

                }
            }

            2 -> {
                val bitmap = SharedBitmap.bitmap
                if (bitmap != null) {
                    val wallpaperManager = WallpaperManager.getInstance(activity)
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Both calls share one try, so an IOException from the system call
                            // skips the lock call.
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                        } else {
                            // Before API 24 there are no target flags; this call sets the
                            // wallpaper as a whole.
                            wallpaperManager.setBitmap(bitmap)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    ResultDiyActivity.finishAfterDelay(activity)
                }
            }
        }
    }
}
