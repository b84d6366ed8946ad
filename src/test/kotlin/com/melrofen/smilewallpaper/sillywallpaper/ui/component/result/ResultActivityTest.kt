/*
 * Tests the result screen's rating prompt and its native ad slot. Before each test
 * RateFlags.shouldRate is set to true and the live wallpaper path file is written, as the preview
 * screen leaves it. Afterwards the ad flags and the forced load failure on MobileAds are cleared
 * so that later tests load normally.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.result

import android.os.Looper
import base.BaseActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.remoteFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rate.RateFlags
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {

    @Before
    fun writePathFile() {
        RateFlags.shouldRate = true
        File(RuntimeEnvironment.getApplication().filesDir, "video_live_wallpaper_file_path")
            .writeText("file:///android_asset/wallpaper/video_1.mp4")
    }

    @After
    fun tearDown() {
        remoteFlags(false)
        MobileAds.failLoadsWithCode = null
    }

    private fun launch() = Robolectric.buildActivity(ResultActivity::class.java).setup().get()

    /**
     * True only for a showing dialog that contains the first star, which tells the rate dialog
     * apart from other dialogs; with no dialog at all the comparison with true gives false.
     */
    private fun rateDialogShowing() =
        ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<android.view.View>(R.id.img_start_1) != null } == true

    @Test
    fun asksForARatingOncePerRunUnlessRatedAndReturnsToMain() {
        val activity = launch()
        // No ad flag is on: the ad slot is emptied.
        assertEquals(0, activity.binding.layout.childCount)
        assertTrue(rateDialogShowing())
        // Showing the prompt consumes the per-run flag.
        assertFalse(RateFlags.shouldRate)
        ShadowDialog.getLatestDialog().dismiss()

        // Second launch in the same run: the flag is false, so no prompt appears.
        launch()
        assertFalse(rateDialogShowing())

        // Already rated: no prompt, even in a new run.
        RateFlags.shouldRate = true
        // commit() writes synchronously, so the value is stored before the next launch reads it.
        BaseActivity.preferences(activity).edit().putBoolean("is_rate", true).commit()
        val rated = launch()
        assertFalse(rateDialogShowing())
        // When already rated, the flag is left unconsumed.
        assertTrue(RateFlags.shouldRate)

        rated.binding.ivHome.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(rated).nextStartedActivity.component!!.className)
        rated.binding.ivBack.performClick()
        assertTrue(rated.isFinishing)
    }

    @Test
    fun theNativeSuccessAdFillsTheSlotOrAFailedLoadEmptiesIt() {
        remoteFlags(true)
        val activity = launch()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.layout.getChildAt(0) is NativeAdView)

        // Every ad load now fails with this code, and the failure empties the slot.
        MobileAds.failLoadsWithCode = 3
        val failed = launch()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, failed.binding.layout.childCount)
    }
}
