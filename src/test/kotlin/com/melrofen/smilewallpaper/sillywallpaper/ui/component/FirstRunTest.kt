/*
 * Walks the first run from the launcher intent: splash, a language choice, every onboarding page,
 * the permission grant, and finally a check that Main is started. Each screen is launched by
 * following the intent its predecessor started, and the headline each ad slot shows is collected
 * along the way. One test expects the loaded ads, and the other, with every load failing, expects
 * empty slots and one onboarding page fewer.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component

import android.Manifest
import android.view.View
import com.google.android.gms.ads.MobileAds
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun.follow
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun.headline
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun.idle
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.language.LanguageActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.onboarding.OnBoardingActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.permission.PermissionActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher activity of the manifest through Language, Onboarding and Permission to Main. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    @Before
    fun setUp() = FirstRun.reset()

    @After
    fun tearDown() = FirstRun.reset()

    /** Runs the first run and returns what the ad slots showed on the way. */
    private fun firstRun(): List<Any?> {
        val app = RuntimeEnvironment.getApplication()
        // Starting from the manifest's launch intent also checks that Splash is the launcher
        // activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Six seconds of looper time let the splash run until it starts the language screen.
        idle(6)

        val language = follow(splash, LanguageActivity::class.java).get()
        idle()
        val languageAd = headline(language.binding.adContainer)
        // Picks the third language row, then confirms with the done button.
        FirstRun.row(language.binding.languageList, 2).performClick()
        language.binding.ivDone.performClick()

        val onboarding = follow(language, OnBoardingActivity::class.java).get()
        idle()
        // The page count is read before paging and depends on ad loading: 5 when ads load, 4 when
        // every load fails.
        val pages = onboarding.adapter!!.items.size
        val onboardingAd = headline(onboarding.binding.frAds)
        // Moves forward one page at a time, and presses Get Started once it is visible, until the
        // activity finishes; each step idles one second.
        while (!onboarding.isFinishing) {
            if (onboarding.binding.tvGetStart.visibility == View.VISIBLE) onboarding.binding.tvGetStart.performClick()
            else onboarding.binding.viewPager.currentItem += 1
            idle(1)
        }

        val permission = follow(onboarding, PermissionActivity::class.java)
        val permissionAd = headline(permission.get().binding.container)
        // Granting the permissions and then pausing and resuming makes the screen check them again
        // and show the Go button.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        permission.pause().resume()
        assertEquals(View.VISIBLE, permission.get().binding.tvGo.visibility)
        permission.get().binding.tvGo.performClick()
        // Main is only checked as the next intent and is not launched.
        assertEquals(MainActivity::class.java.name, FirstRun.nextScreen(permission.get()))
        return listOf(languageAd, pages, onboardingAd, permissionAd)
    }

    @Test
    fun firstRunFromTheLauncherToMainShowsTheHeldAds() {
        assertEquals(
            listOf(
                "Ad YOUR_NATIVE_LANGUAGE_AD_UNIT_ID", 5, "Ad YOUR_NATIVE_ON_BOARDING_AD_UNIT_ID",
                "Ad ca-app-pub-0000000000000000/0000000001"
            ),
            firstRun()
        )
    }

    @Test
    fun firstRunCompletesWhenEveryAdLoadFails() {
        // With code 3 every ad load fails, yet the run must still reach Main, with every slot
        // empty and one onboarding page fewer.
        MobileAds.failLoadsWithCode = 3
        assertEquals(listOf(null, 4, null, null), firstRun())
    }
}
