/*
 * Tests the preview screen for both kinds of file, chosen by the path_file and mime_file_video
 * extras. For an image it waits for the bitmap, sets it on home, lock or both through the choice
 * dialog, and checks what the shadow WallpaperManager holds. For a video it checks playback, the
 * ad slot, the path file, the live wallpaper request, and that Result opens only after the system
 * answers. remoteFlags goes back to false after each test because the video test turns it on.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.preview

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.ads.BannerAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.service.VideoWallpaperService
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.idleUntil
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.remoteFlags
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.result.ResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = remoteFlags(false)

    /**
     * setup() runs create, start and resume with the intent that carries the file path and the
     * video flag.
     */
    private fun launch(path: String, video: Boolean) = Robolectric.buildActivity(
        PreviewActivity::class.java,
        Intent(app, PreviewActivity::class.java).putExtra("path_file", path).putExtra("mime_file_video", video)
    ).setup()

    @Test
    fun anImageIsSetOnTheChosenScreenThenThePreviewConfirmsAndCloses() {
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        // Option row of the dialog, the image, then what each screen should hold afterwards.
        val cases = listOf(R.id.linear_home_screen to "image_1", R.id.linear_lock_screen to "image_2", R.id.linear_home_and_lock to "image_3")
        // Expected contents of each screen across rounds; a screen not chosen keeps what an
        // earlier round set. Rounds give home=image_1, lock=null; then home=image_1, lock=image_2;
        // then both image_3.
        var home: Any? = null
        var lock: Any? = null
        for ((option, image) in cases) {
            val activity = launch("file:///android_asset/wallpaper/$image.png", false).get()
            // No ad flag is on: the ad slot is emptied.
            assertEquals(0, activity.binding.container.childCount)
            // The bitmap is not ready when setup returns, so the looper runs until the activity
            // holds it.
            idleUntil { activity.bitmap != null }
            val bitmap = activity.bitmap!!
            assertTrue(activity.binding.ivPreview.drawable != null)

            activity.binding.tvSetLockScreen.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
            if (option != R.id.linear_lock_screen) home = bitmap
            if (option != R.id.linear_home_screen) lock = bitmap
            // assertSame checks identity: the very bitmap the activity decoded was handed to the
            // wallpaper manager.
            assertSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
            assertSame(lock, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
            assertEquals(app.getString(R.string.toast_set_susccess), ShadowToast.getTextOfLatestToast())
            assertTrue(activity.isFinishing)
        }

        // A fresh preview closed with its back arrow finishes without setting anything.
        val back = launch("file:///android_asset/wallpaper/image_1.png", false).get()
        back.binding.ivBack.performClick()
        assertTrue(back.isFinishing)
    }

    @Test
    fun aVideoPlaysAndIsSetAsTheLiveWallpaperThenResultOpens() {
        // Turns the ad flags on so the native ad loads into the slot.
        remoteFlags(true)
        // Cleared first, so the assertNotNull below shows that this screen loaded the
        // interstitial.
        BannerAds.permissionRewardAd = null
        val path = "file:///android_asset/wallpaper/video_1.mp4"
        val controller = launch(path, true)
        val activity = controller.get()
        assertEquals(View.VISIBLE, activity.binding.playerView.visibility)
        assertEquals(View.GONE, activity.binding.ivPreview.visibility)
        // For video the screen builds a player and attaches it to the player view.
        val player = activity.player!!
        assertSame(player, activity.binding.playerView.player)
        assertEquals(Uri.parse(path), player.currentMediaItem!!.localConfiguration!!.uri)
        // The native_wallpaper ad fills the slot; the interstitial for the result screen is held.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.container.getChildAt(0) is NativeAdView)
        assertNotNull(BannerAds.permissionRewardAd)

        activity.binding.tvSetLockScreen.performClick()
        // Tapping set writes the video path to a file under filesDir before the live wallpaper
        // request is made.
        assertEquals(path, File(activity.filesDir, "video_live_wallpaper_file_path").readText())
        // The request names VideoWallpaperService as the live wallpaper component.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.intent.action)
        assertEquals(
            ComponentName(activity, VideoWallpaperService::class.java),
            request.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java)
        )
        // Result waits for the system's answer.
        assertEquals(request.intent.action, shadowOf(activity).nextStartedActivity.action)
        // The picker request was the only activity started; nothing else is queued yet.
        assertNull(shadowOf(activity).nextStartedActivity)

        // A RESULT_OK answer with no data is enough to open Result and finish the preview.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(ResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        // Destroying the activity releases the player and clears the field.
        controller.destroy()
        assertTrue(player.isReleased)
        assertNull(activity.player)
    }
}
