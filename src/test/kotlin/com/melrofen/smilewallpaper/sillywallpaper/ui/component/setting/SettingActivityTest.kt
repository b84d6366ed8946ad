/*
 * Tests every row of the settings screen on one activity: language, rate, share, privacy policy
 * and back. The started lambda pops the next intent from the shadow on each call, so each check
 * sees only what the last click started, and null when nothing was started.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun eachRowDoesItsOwnJob() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val binding = activity.binding
        val started = { shadowOf(activity).nextStartedActivity }

        binding.linearLanguage.performClick()
        val language = started()
        assertEquals(LanguageActivity::class.java.name, language.component!!.className)
        // The extra tells the language screen it was opened from settings.
        assertTrue(language.getBooleanExtra("open_language_from_setting", false))

        // Not rated yet: the rate dialog; a star stores is_rate. Rated: the thanks toast instead.
        binding.linearRate.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Tapping the third star is enough to store is_rate.
        dialog.findViewById<View>(R.id.img_start_3).performClick()
        assertTrue(activity.preferences().getBoolean("is_rate", false))
        binding.linearRate.performClick()
        assertEquals(activity.getString(R.string.txt_thanks_you_for_rating), ShadowToast.getTextOfLatestToast())
        // The latest dialog is still the first one, so the second tap opened no new dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog())

        binding.linearShare.performClick()
        // The share is posted with a delay: nothing is started at once, and the chooser appears
        // after 250 ms of looper time.
        assertNull(started())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a plain-text share intent; its text is the app name, the recommend
        // line and the app's store link, joined by newlines.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", share.type)
        assertEquals(
            activity.getString(R.string.app_name) + "\n" + activity.getString(R.string.let_me_recommend) + "\n" +
                "https://play.google.com/store/apps/details?id=com.melrofen.smilewallpaper.sillywallpaper",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )

        binding.linearPrivacyPolicy.performClick()
        val policy = started()
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // The privacy row opens a VIEW intent on the policy address.
        assertEquals("https://privacy-policy.example/", policy.dataString)

        binding.imgBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
