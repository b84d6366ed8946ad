package com.melrofen.smilewallpaper.sillywallpaper.ui.component.preview

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build

import compat.WallpaperCompat

import wallpaper.HomeWallpaperSetter

import java.io.IOException

/**
 * Handles a wallpaper target chosen in the preview. 0 sets the lock screen, 1 goes through
 * HomeWallpaperSetter, and 2 goes through it and also sets the lock screen on API 24+. Any other
 * value does nothing.
 */
class SetWallpaperAction(private val activity: PreviewActivity) : Function1<Int, Unit> {
    override fun invoke(type: Int) {
        val act = activity
        when (type) {
            0 -> {
                // With no bitmap loaded the tap is ignored and the activity stays open.
                val bmp = act.bitmap ?: return
                val wm = WallpaperManager.getInstance(act)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    WallpaperCompat.setLockScreenBitmap(wm, bmp)
                } else {
                    // Before API 24 the lock screen setter is only reachable through reflection
                    val managerClass = wm.javaClass
                    try {
                        managerClass.getMethod("setLockScreenBitmap", Bitmap::class.java).invoke(wm, bmp)
                    } catch (e: Exception) {
                        // A failed reflective call is only logged, and the activity still
                        // finishes.
                        e.printStackTrace()
                    }
                }
                act.finishAfterSet()
            }
            1 -> {
                val bmp = act.bitmap ?: return
                HomeWallpaperSetter.setHomeWallpaper(bmp, act)
                act.finishAfterSet()
            }
            2 -> {
                val bmp = act.bitmap ?: return
                val wm = WallpaperManager.getInstance(act)
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HomeWallpaperSetter.setHomeWallpaper(bmp, act)
                        WallpaperCompat.setLockScreenBitmap(wm, bmp)
                    } else {
                        wm.setBitmap(bmp)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                act.finishAfterSet()
            }
        }
    }
}
