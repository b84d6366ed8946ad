/*
 * Tests the splash screen: its looping intro video, how stored or newly obtained consent leads to
 * ad setup and remote config, and the ways it moves on to Language, with ads off or offline, after
 * an interstitial, or after an app-open ad. Each path must open Language exactly once and finish
 * the splash. setUp sets BannerAds.showCount to 7, so a later reading of 0 or 1 shows that the
 * splash itself reset or counted it. Flags in RemoteConfigFlags.defaultFlags and the forced
 * MobileAds failures choose the path.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash

import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import app.ads.BannerAds
import app.ads.RemoteConfigFlags
import base.BaseActivity
import com.google.android.gms.ads.MobileAds
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun.idle
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.language.LanguageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The splash's video, remote config, consent and its three ways on to Language. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The preference store the app uses, where consent keys are seeded and read.
     */
    private val prefs = BaseActivity.preferences(app)

    @Before
    fun setUp() {
        FirstRun.reset()
        BannerAds.showCount = 7
    }

    @After
    fun tearDown() = FirstRun.reset()

    private fun launch(): ActivityController<SplashActivity> = Robolectric.buildActivity(SplashActivity::class.java).setup()

    /** Language was opened exactly once, told it came from the splash, and the splash finished. */
    private fun assertWentToLanguageOnce(splash: SplashActivity) {
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, intent.component!!.className)
        assertEquals("SplashActivity", intent.getStringExtra("key_tracking_screen_from"))
        // Runs the looper a long stretch further so that any late second start of Language would
        // be caught.
        idle(60)
        assertNull(FirstRun.nextScreen(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun launchPlaysTheIntroVideoLoopedAndBackClosesTheTask() {
        val splash = launch().get()
        val video = shadowOf(splash.binding.videoView)
        // Pins the resource id of the intro video so the URI string below can be compared
        // literally.
        assertEquals(2131886095, R.raw.intro)
        assertEquals("android.resource://${app.packageName}/2131886095", video.videoURIString)
        val player = MediaPlayer()
        // The prepared callback is fed a player made here, to see that the splash turns looping
        // on.
        video.onPreparedListener.onPrepared(player)
        assertTrue(player.isLooping)
        assertTrue(splash.binding.videoView.isPlaying)

        splash.onBackPressed()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun storedConsentGoesStraightToInitAds() {
        for (key in listOf("key_confirm_consent", "key_is_user_global")) {
            FirstRun.reset()
            // Cleared first, so this one consent key is the only entry.
            prefs.edit().clear().putBoolean(key, true).apply()
            val splash = launch().get()
            // A screen was already started during setup, before any idling.
            assertNotNull(key, shadowOf(splash).peekNextStartedActivity())
            // The store still holds only the seeded key: this path writes no consent keys.
            assertEquals(1, prefs.all.size)
            assertWentToLanguageOnce(splash)
        }
    }

    @Test
    fun neededConsentIsStoredThenInitAdsResetsCountersAndLoadsTheNativeAds() {
        // Seeded to 3, so the 0 below shows that ad setup reset it.
        BannerAds.loadCount = 3
        val splash = launch().get()
        // On the consent path nothing starts at launch.
        assertNull(FirstRun.nextScreen(splash))
        idle()
        assertTrue(RemoteConfigFlags.initialized)
        assertFalse(prefs.getBoolean("key_confirm_consent", true))
        assertTrue(prefs.getBoolean("key_is_user_global", false))
        assertEquals(0, BannerAds.loadCount)
        assertNotNull(BannerAds.nativeHomeAd)
        assertNotNull(BannerAds.nativeWallpaperAd)
    }

    @Test
    fun splashAdsOffOrOfflineGoStraightToLanguage() {
        // With the splash ad switched off, no ad is shown.
        RemoteConfigFlags.defaultFlags["open_splash"] = false
        val splash = launch().get()
        idle()
        assertEquals(0, BannerAds.showCount)
        assertWentToLanguageOnce(splash)

        RemoteConfigFlags.defaultFlags["open_splash"] = true
        // An inactive default network makes the device offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setDefaultNetworkActive(false)
        val offline = launch().get()
        idle()
        assertEquals(0, BannerAds.showCount)
        assertWentToLanguageOnce(offline)
    }

    @Test
    fun interstitialSplashShowsTheAdAfterFiveSecondsOrGoesOnWhenItFails() {
        val splash = launch().get()
        // Four steps in, nothing has moved on; the fifth brings the ad, five in all.
        idle(4)
        assertNull(FirstRun.nextScreen(splash))
        idle(1)
        assertEquals(1, BannerAds.showCount)
        assertWentToLanguageOnce(splash)

        MobileAds.failLoadsWithCode = 3
        val failed = launch().get()
        idle()
        assertEquals(0, BannerAds.showCount)
        assertWentToLanguageOnce(failed)
    }

    @Test
    fun appOpenSplashShowsTheFirstLoadedAdOrGoesOnWhenBothLoadsFail() {
        // false chooses the app-open ad instead of the interstitial.
        RemoteConfigFlags.defaultFlags["type_ads_splash"] = false
        val splash = launch().get()
        idle()
        assertEquals(1, BannerAds.showCount)
        assertWentToLanguageOnce(splash)

        MobileAds.failLoadsWithCode = 3
        val failed = launch().get()
        idle()
        assertEquals(0, BannerAds.showCount)
        assertWentToLanguageOnce(failed)
    }

    @Test
    fun aResumeDuringTheSplashShowsTheAdAndLanguageOpensOnlyOnce() {
        val controller = launch()
        idle()
        // A pause and resume during the splash still shows the ad once and opens Language only
        // once.
        controller.pause().resume()
        idle(1)
        assertEquals(1, BannerAds.showCount)
        assertWentToLanguageOnce(controller.get())
    }
}
