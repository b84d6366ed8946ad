/*
 * Drives the onboarding screen page by page by clicking its start button, and checks the pager
 * position, button text, hand animation, ad slot and page dots after each step. Ads are placed on
 * BannerAds before launch, and which ones are held decides how many pages there are and what they
 * show. FirstRun.reset runs before and after every test so that ads and flags set by one test
 * never reach the next. Each test ends by checking which screen is opened on leaving and that
 * onboarding finishes.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.onboarding

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAds
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun.headline
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun.idle
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.permission.PermissionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The guide pages with and without the full-screen ad page, the button, dots, hand and ad slot, and where it leaves to. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {
    @Before
    fun setUp() = FirstRun.reset()

    @After
    fun tearDown() = FirstRun.reset()

    /**
     * setup() takes the activity through create, start and resume; idle(1) then lets posted work
     * run before any assertion reads the views.
     */
    private fun launch(): OnBoardingActivity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get().also { idle(1) }

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView as its first child, so the row at
     * currentItem is the page being shown.
     */
    private fun OnBoardingActivity.page(): View =
        FirstRun.row(binding.viewPager.getChildAt(0) as RecyclerView, binding.viewPager.currentItem)

    /**
     * On a middle page the click moves one page on; on the last page it leaves the screen.
     */
    private fun OnBoardingActivity.next() {
        binding.tvGetStart.performClick()
        idle(1)
    }

    /**
     * Fixed order: page index, button text, button visibility, hand visibility, ad slot
     * visibility; the assertions compare against lists in this order.
     */
    private fun OnBoardingActivity.state() = listOf(
        binding.viewPager.currentItem, binding.tvGetStart.text.toString(), binding.tvGetStart.visibility,
        binding.lottieHand.visibility, binding.frAds.visibility
    )

    /**
     * Returns 0..3 for the dot whose drawable was created from ic_view_select, or -1 when none is.
     */
    private fun selectedDot(activity: OnBoardingActivity) =
        listOf(activity.binding.dotOne, activity.binding.dotTwo, activity.binding.dotThree, activity.binding.dotFour)
            .indexOfFirst { shadowOf(it.drawable).createdFromResId == R.drawable.ic_view_select }

    @Test
    fun fourGuidePagesThenStartLeavesToPermissionWhenAPermissionIsMissing() {
        BannerAds.nativeSuccessAd = FirstRun.ad("First page")
        BannerAds.nativeLanguageAd = FirstRun.ad("Last page")
        val onboarding = launch()
        // Two native ads and no full-screen ad give four pages.
        assertEquals(4, onboarding.adapter!!.items.size)
        assertEquals("Make your screen smile", onboarding.page().findViewById<TextView>(R.id.tv_title).text)
        assertEquals(
            onboarding.getString(R.string.des_ob_1), onboarding.page().findViewById<TextView>(R.id.tv_sub_text).text
        )
        assertEquals("First page", headline(onboarding.binding.frAds))

        onboarding.next()
        // Page 1 hides both the hand and the ad slot.
        assertEquals(listOf(1, "Next", View.VISIBLE, View.GONE, View.GONE), onboarding.state())
        onboarding.next()
        assertEquals(2, selectedDot(onboarding))
        onboarding.next()
        // The last page turns the button into Start and shows the ad slot again, now holding the
        // language ad.
        assertEquals(listOf(3, "Start", View.VISIBLE, View.GONE, View.VISIBLE), onboarding.state())
        assertEquals(3, selectedDot(onboarding))
        assertEquals("Last page", headline(onboarding.binding.frAds))

        onboarding.next()
        // No permission is granted here, so Start leads to the permission screen.
        assertEquals(PermissionActivity::class.java.name, FirstRun.nextScreen(onboarding))
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun aHeldFullScreenAdAddsItsPageAtIndexTwoAndSkipLeavesToMainWithAllPermissions() {
        BannerAds.interstitialLockAd = FirstRun.ad("Full screen")
        val onboarding = launch()
        // The held full-screen ad adds a fifth page at index 2, between the second and third guide
        // pages.
        assertEquals(listOf(false, false, true, false, false), onboarding.adapter!!.items.map { it.isAds })

        onboarding.next()
        // Unlike the four-page run, page 1 shows the hand here.
        assertEquals(listOf(1, "Next", View.VISIBLE, View.VISIBLE, View.GONE), onboarding.state())
        onboarding.next()
        // On the ad page the button, hand, ad slot and dots row are all hidden; the page itself
        // carries the ad.
        assertEquals(listOf(2, "Next", View.GONE, View.GONE, View.GONE), onboarding.state())
        assertEquals(View.GONE, onboarding.binding.llCircle.visibility)
        assertEquals("Full screen", headline(onboarding.page() as ViewGroup))
        // The button is hidden on the ad page, so the pager is moved directly, as a swipe would.
        onboarding.binding.viewPager.currentItem = 3
        idle(1)
        assertEquals(listOf(3, "Next", View.VISIBLE, View.GONE, View.GONE), onboarding.state())
        // The ad page has no dot of its own: pages 0, 1, 3 and 4 light dots 0 to 3, so page 3
        // lights dot 2.
        assertEquals(2, selectedDot(onboarding))
        onboarding.next()
        assertEquals(listOf(4, "Start", View.VISIBLE, View.GONE, View.VISIBLE), onboarding.state())

        // With both permissions granted, leaving skips the permission screen and goes to Main.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        onboarding.binding.tvSkip.performClick()
        assertEquals(MainActivity::class.java.name, FirstRun.nextScreen(onboarding))
        assertTrue(onboarding.isFinishing)
    }
}
