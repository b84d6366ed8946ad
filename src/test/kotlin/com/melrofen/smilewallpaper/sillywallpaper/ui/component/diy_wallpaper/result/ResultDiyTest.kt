/*
 * Exercises the DIY result screen, which shows the bitmap handed over through SharedBitmap and
 * offers back, set-as-wallpaper and download. launch() stores the bitmap before building the
 * activity, which reads it during setup. The tests check which WallpaperManager targets change for
 * each dialog row, the success toast and finish that come one second later, and the MediaStore
 * insert for a download, including a provider that refuses it. Ad loads are made to fail, and the
 * shared bitmap is cleared after each test.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.result

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.google.android.gms.ads.MobileAds
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun.idle
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.PhotoLibrary
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shared.SharedBitmap

@RunWith(RobolectricTestRunner::class)
class ResultDiyTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun failAds() {
        MobileAds.failLoadsWithCode = 3
    }

    @After
    fun reset() {
        MobileAds.failLoadsWithCode = null
        SharedBitmap.bitmap = null
    }

    private fun launch(bitmap: Bitmap): ResultDiyActivity {
        // Must happen before buildActivity; the loop below checks that the preview shows this very
        // instance.
        SharedBitmap.bitmap = bitmap
        return Robolectric.buildActivity(ResultDiyActivity::class.java).setup().get()
    }

    @Test
    fun resultShowsTheCaptureAndEachOptionSetsItsWallpaper() {
        val first = launch(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        first.binding.imgBack.performClick()
        val main = shadowOf(first).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Only the CLEAR_TOP bit is compared; other flags are masked off.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        first.onBackPressed()
        assertTrue(first.isFinishing)
        // A back press clears the shared bitmap.
        assertNull(SharedBitmap.bitmap)

        val wallpapers = WallpaperManager.getInstance(app)
        val flags = listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)
        // rows and screens line up by index: lock row to FLAG_LOCK only, home row to FLAG_SYSTEM
        // only, and the last row to both.
        val rows = listOf(R.id.linear_lock_screen, R.id.linear_home_screen, R.id.linear_home_and_lock)
        val screens = listOf(listOf(WallpaperManager.FLAG_LOCK), listOf(WallpaperManager.FLAG_SYSTEM),
            listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK))
        for (option in 0..2) {
            val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
            val activity = launch(bitmap)
            assertSame(bitmap, (activity.binding.ivPreview.drawable as BitmapDrawable).bitmap)
            // A target's wallpaper id changes when that target is set. Comparing ids before and
            // after finds the changed targets, kept in flags order, so option 2 yields [SYSTEM,
            // LOCK].
            val idsBefore = flags.map { wallpapers.getWallpaperId(it) }
            activity.binding.tvSetWallpaper.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(rows[option]).performClick()
            // Choosing a row dismisses the dialog.
            assertFalse(dialog.isShowing)
            val changed = flags.filterIndexed { i, which -> wallpapers.getWallpaperId(which) != idsBefore[i] }
            assertEquals("option $option", screens[option], changed)
            // The activity stays open until the toast. idle(1) advances one second, and only then
            // do the toast and finish come.
            assertFalse(activity.isFinishing)
            idle(1) // the toast comes a second after the work
            assertEquals(app.getString(R.string.toast_set_susccess), ShadowToast.getTextOfLatestToast())
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun downloadInsertsThePngIntoTheGalleryOrToastsTheFailedInsert() {
        val activity = launch(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        val resolver = shadowOf(activity.contentResolver)
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The single insert then comes back as "$images/1", which is read back below.
        resolver.setNextDatabaseIdForInserts(0)

        activity.binding.tvDownload.performClick()
        // single() fails when there are no inserts or more than one.
        val insert = resolver.insertStatements.single()
        assertEquals(images, insert.uri)
        // The display name is Silly_Wallpaper_ followed by digits and .png.
        assertTrue(insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("Silly_Wallpaper_\\d+\\.png")))
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // Saved under the shared Pictures directory.
        assertEquals(Environment.DIRECTORY_PICTURES, insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val saved = activity.contentResolver.openInputStream(Uri.parse("$images/1")).use { BitmapFactory.decodeStream(it) }
        assertEquals(10 to 10, saved.width to saved.height)
        // the file written for the copy is gone once it is in the gallery
        assertEquals(0, activity.getExternalFilesDir("SillyWallpaper4k")!!.listFiles()!!.size)
        idle(1)
        assertEquals(app.getString(R.string.toast_download_success), ShadowToast.getTextOfLatestToast())

        // a gallery that refuses the insert
        Robolectric.setupContentProvider(PhotoLibrary::class.java, MediaStore.AUTHORITY)
        activity.binding.tvDownload.performClick()
        idle(1)
        // A refused insert ends in the failure toast after the same one-second delay.
        assertEquals(app.getString(R.string.toast_download_failed), ShadowToast.getTextOfLatestToast())
    }
}
