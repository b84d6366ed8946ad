/*
 * Checks the home screen: three wallpaper tabs filled by category, with ad rows mixed in when
 * online, and a tab highlight that follows the pager. Also covered are settings and DIY entry with
 * its interstitial gate, the delayed consent prompt, the exit dialog, and wallpaper taps that open
 * the preview directly at first and through an ad afterwards. Remote flags, the DIY intro flag and
 * the BannerAds holders are process-wide. reset() therefore restores them before each test, and
 * tearDown() turns the flags and app resume off afterwards. Lists load and ads show
 * asynchronously, so the tests wait with idleUntil or idle the main looper.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.main

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.ads.BannerAds
import app.gate.DiyGate
import app.wallpaper.WallpaperAdapter
import app.wallpaper.WallpaperFragment
import com.melrofen.smilewallpaper.sillywallpaper.app.GlobalApp
import com.ads.qts.admob.AppOpenManager
import com.google.android.gms.ads.AdView
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DIYActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.idleUntil
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.preview.PreviewActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.remoteFlags
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.setting.SettingActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun reset() {
        // Flags off and ad holders emptied, so nothing from a previous test is already loaded.
        remoteFlags(false)
        DiyGate.introShown = false
        BannerAds.adsEnabled = false
        BannerAds.resumeRewardAd = null
        BannerAds.onboardingRewardAd = null
        BannerAds.interstitialAdHome = null
    }

    @After
    fun tearDown() {
        remoteFlags(false)
        AppOpenManager.getInstance().isAppResumeEnabled = false
    }

    /**
     * setup() runs create, start and resume before the activity is returned.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The pager's fragment adapter tags each fragment "f" plus its item id, which here equals the
     * position.
     */
    private fun tab(activity: MainActivity, position: Int) =
        activity.supportFragmentManager.findFragmentByTag("f$position") as WallpaperFragment?

    private fun rows(fragment: WallpaperFragment?) =
        (fragment?.binding?.recyclerView?.adapter as WallpaperAdapter?)?.items.orEmpty()
            .map { if (it.type == 2) "ad" else it.id }

    /**
     * Consumes the intent; null when nothing was started.
     */
    private fun startedClass(activity: MainActivity) =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun tabsListTheirCategoryWithAdSlotsAndTheHighlightFollowsThePager() {
        val activity = launch()
        val binding = activity.binding
        // The first launch records first_open_app as true.
        assertTrue(activity.preferences().getBoolean("first_open_app", false))
        idleUntil { (0..2).all { rows(tab(activity, it)).isNotEmpty() } }
        // Online and more than four: a slot at the top and before every fourth wallpaper.
        assertEquals(listOf("ad", 1, 2, 3, 4, "ad", 5), rows(tab(activity, 0)))
        // Tabs 1 and 2 hold four wallpapers or fewer, so they get no slot at all, not even at the
        // top.
        assertEquals(listOf(3), rows(tab(activity, 1)))
        assertEquals(listOf(1, 2, 4, 5), rows(tab(activity, 2)))
        // The All tab is highlighted at start.
        assertTrue(binding.tvAll.isActivated)

        binding.tvWallpaper.performClick()
        assertEquals(2, binding.viewPager.currentItem)
        assertEquals(listOf(false, false, true), listOf(binding.tvAll, binding.tvAnimations, binding.tvWallpaper).map { it.isActivated })
        binding.viewPager.currentItem = 1
        // The page change is delivered through the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true, false), listOf(binding.tvAll, binding.tvAnimations, binding.tvWallpaper).map { it.isActivated })
        // the page change sets the shared loading state; each tab's binding follows it
        assertEquals(true, tab(activity, 0)!!.binding.isProgress)
        // loadingState is shared, and setting it updates every tab's binding without idling.
        GlobalApp.loadingState.value = false
        assertEquals(false, tab(activity, 0)!!.binding.isProgress)

        // Offline: no ad slots.
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the next launch counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = launch()
        idleUntil { rows(tab(offline, 0)).isNotEmpty() }
        assertEquals(listOf(1, 2, 3, 4, 5), rows(tab(offline, 0)))
    }

    @Test
    fun barOpensSettingsAndDiyLoadsTheBannerAsksForConsentAndBackLeaves() {
        // Flags on, so the banner and the reward ad load.
        remoteFlags(true)
        val activity = launch()
        val binding = activity.binding
        shadowOf(Looper.getMainLooper()).idle()
        // The banner's AdView sits inside banner_container.
        assertTrue(binding.frBanner.findViewById<FrameLayout>(R.id.banner_container).getChildAt(0) is AdView)
        assertNotNull(BannerAds.resumeRewardAd)

        binding.ivSetting.performClick()
        assertEquals(SettingActivity::class.java.name, startedClass(activity))

        // The first DIY open skips the interstitial; later ones go through it.
        binding.imvDiyWallpaper.performClick()
        assertEquals(DIYActivity::class.java.name, startedClass(activity))
        // A baseline for the show count. The next DIY tap starts nothing at once; after idling,
        // the ad has been shown once more and DIY starts.
        val shown = BannerAds.showCount
        binding.imvDiyWallpaper.performClick()
        assertNull(startedClass(activity))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DIYActivity::class.java.name, startedClass(activity))
        assertEquals(shown + 1, BannerAds.showCount)
        // When ads may not show (a premium user), DIY opens at once.
        activity.preferences().edit().putBoolean("is_premium", true).commit()
        binding.imvDiyWallpaper.performClick()
        assertEquals(DIYActivity::class.java.name, startedClass(activity))

        // With no consent answer stored, consent is asked again five seconds after opening.
        assertFalse(activity.preferences().contains("key_is_user_global"))
        // idleFor runs the task due at five seconds, and the extra idle runs whatever that task
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.preferences().getBoolean("key_is_user_global", false))

        // Back asks first; only Exit leaves.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Exit finishes only after the posted work runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWallpaperTapOpensPreviewDirectlyFirstThenThroughTheAd() {
        remoteFlags(true)
        val activity = launch()
        // Waits for the rows and for the onboarding reward ad, which the second tap goes through.
        idleUntil { rows(tab(activity, 0)).isNotEmpty() && BannerAds.onboardingRewardAd != null }
        val recycler = tab(activity, 0)!!.binding.recyclerView
        fun tapRow(position: Int) {
            // Scrolls and idles briefly so the target row gets a bound view holder.
            recycler.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }

        // Row 0 is the ad slot, so row 1 is wallpaper 1, a PNG.
        tapRow(1)
        val first = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, first.component!!.className)
        assertEquals("file:///android_asset/wallpaper/image_1.png", first.getStringExtra("path_file"))
        // The default is true, so false here means the extra was set to false.
        assertFalse(first.getBooleanExtra("mime_file_video", true))

        val shown = BannerAds.showCount
        // Row 3 holds wallpaper 3, a video; nothing starts until the ad has shown.
        tapRow(3)
        assertNull(startedClass(activity))
        shadowOf(Looper.getMainLooper()).idle()
        val later = shadowOf(activity).nextStartedActivity
        assertEquals(shown + 1, BannerAds.showCount)
        assertEquals("file:///android_asset/wallpaper/video_1.mp4", later.getStringExtra("path_file"))
        assertTrue(later.getBooleanExtra("mime_file_video", false))
    }
}
