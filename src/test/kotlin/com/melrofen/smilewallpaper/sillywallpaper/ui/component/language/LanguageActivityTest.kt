/*
 * Each test starts and ends with FirstRun.reset(). launch() builds the activity through setup()
 * and adds the settings extra when asked. The helpers read codes and selection from the adapter's
 * items and the checked state from each row's radio button, so the tests check both the model and
 * what is drawn. Selection is single-choice. Done stores the code under key_language, makes it the
 * default locale's language, and then either opens onboarding or simply finishes.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.language

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import app.ads.AdManager
import app.ads.BannerAds
import app.ads.NativeHomeAdCallback
import base.BaseActivity
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun.headline
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun.idle
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun.row
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.onboarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** The language list, its selection and Done, first run and from Settings, and its native ad slot. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    /**
     * The same preferences store the activity writes key_language to.
     */
    private val prefs = BaseActivity.preferences(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() = FirstRun.reset()

    @After
    fun tearDown() = FirstRun.reset()

    private fun launch(fromSettings: Boolean = false): LanguageActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java)
        // This extra switches the activity into the settings mode.
        if (fromSettings) intent.putExtra("open_language_from_setting", true)
        return Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
    }

    /**
     * adapter!! throws if the adapter is not set; setup() has run by the time the helpers are
     * used.
     */
    private fun LanguageActivity.codes() = adapter!!.items.map { it.code }
    private fun LanguageActivity.selectedCodes() = adapter!!.items.filter { it.selected }.map { it.code }
    private fun LanguageActivity.checked(position: Int) =
        row(binding.languageList, position).findViewById<RadioButton>(R.id.checkbox_language).isChecked

    @Test
    fun firstRunListHasNoSelectionATapSelectsOnlyItAndDoneOpensOnboarding() {
        val language = launch()
        // Eight codes in a fixed order; index 2 is es and index 3 is fr.
        assertEquals(listOf("en", "hi", "es", "fr", "pt", "ko", "de", "in"), language.codes())
        assertEquals(emptyList<String>(), language.selectedCodes())
        // Done stays hidden until something is chosen.
        assertEquals(View.GONE, language.binding.ivDone.visibility)

        row(language.binding.languageList, 2).performClick()
        // A second tap moves the selection to fr and unchecks es.
        row(language.binding.languageList, 3).performClick()
        assertEquals(listOf("fr"), language.selectedCodes())
        assertTrue(language.checked(3) && !language.checked(2))
        assertEquals(View.VISIBLE, language.binding.ivDone.visibility)

        language.binding.ivDone.performClick()
        assertEquals("fr", prefs.getString("key_language", null))
        assertEquals("fr", Locale.getDefault().language)
        // nextScreen returns the class name of the next started activity.
        assertEquals(OnBoardingActivity::class.java.name, FirstRun.nextScreen(language))
        assertTrue(language.isFinishing)
    }

    @Test
    fun aDeviceLanguageNotInTheListReplacesTheLastAndGoesFirst() {
        // Japanese is not in the list, so ja goes first and the last code, in, is dropped, which
        // keeps eight entries.
        Locale.setDefault(Locale.JAPAN)
        assertEquals(listOf("ja", "en", "hi", "es", "fr", "pt", "ko", "de"), launch().codes())
    }

    @Test
    fun fromSettingsTheSavedLanguageIsPreselectedLastNoAdShowsAndDoneGoesBack() {
        // The saved code hi moves to the end, index 7, comes preselected, and Done is visible at
        // once.
        prefs.edit().putString("key_language", "hi").apply()
        BannerAds.nativeHomeAd = FirstRun.ad("Held")
        val language = launch(fromSettings = true)
        assertEquals(listOf("en", "es", "fr", "pt", "ko", "de", "in", "hi"), language.codes())
        assertEquals(listOf("hi"), language.selectedCodes())
        assertTrue(language.checked(7))
        assertEquals(View.VISIBLE, language.binding.ivDone.visibility)
        // No native ad is shown even though one is held.
        assertNull(headline(language.binding.adContainer))

        language.binding.ivDone.performClick()
        assertTrue(language.isFinishing)
        // Nothing is started; Done only finishes the activity.
        assertNull(FirstRun.nextScreen(language))
    }

    @Test
    fun theAdSlotShowsTheHeldNativeAdOnceOrALaterLoad() {
        BannerAds.nativeHomeAd = FirstRun.ad("Held")
        val held = launch()
        // A load that arrives after a held ad is shown does not replace it.
        BannerAds.adCallbackListener!!.onAdLoaded(FirstRun.ad("Later"))
        assertEquals("Held", headline(held.binding.adContainer))

        BannerAds.nativeHomeAd = null
        val waiting = launch()
        // With no held ad the shimmer is hidden and the slot stays empty until a load arrives.
        assertEquals(View.GONE, waiting.binding.nativeLarge.shimmerNativeLarge.visibility)
        assertNull(headline(waiting.binding.adContainer))
        // A later load into the waiting activity fills the slot with that unit's ad.
        AdManager.getInstance().loadNative(waiting, "late-unit", R.layout.layout_native_language, NativeHomeAdCallback())
        idle()
        assertEquals("Ad late-unit", headline(waiting.binding.adContainer))
    }
}
