/*
 * Robolectric tests for the ad layer. BannerHostActivity inflates the banner layout, which gives
 * BannerAds.loadBanner a real slot with a shimmer and a container. The tests check that a load
 * shows the shimmer and then places an AdView, that a failed or switched-off load empties the
 * slot, and that AppOpenManager shows an ad on each return to the foreground unless one of three
 * switches blocks it.
 */
package app.ads

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ads.qts.admob.AppOpenManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class BannerHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_banner)
    }
}

@RunWith(RobolectricTestRunner::class)
class AdLayerTest {

    private val activity = Robolectric.buildActivity(BannerHostActivity::class.java).setup().get()
    /**
     * The banner layout's root, the first child of the content frame, looked up again on every
     * read.
     */
    private val frAds get() = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as FrameLayout

    @After
    fun resetLoads() {
        // Reset after each test because the failure code is set on the class and would carry into
        // later loads.
        MobileAds.failLoadsWithCode = null
    }

    @Test
    fun bannerLoadsIntoItsContainerOrEmptiesTheSlot() {
        val shimmer = activity.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner)
        BannerAds.loadBanner(activity, "banner-home", frAds, true)
        // Before idle only the shimmer is visible.
        assertEquals(View.VISIBLE, shimmer.visibility)
        idle()
        val adView = activity.findViewById<FrameLayout>(R.id.banner_container).getChildAt(0) as AdView
        // The AdView's text is "Ad: " followed by the ad unit id.
        assertEquals("Ad: banner-home", (adView.getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, shimmer.visibility)

        MobileAds.failLoadsWithCode = 3
        BannerAds.loadBanner(activity, "banner-home", frAds, true)
        idle()
        // A failed load removes everything from the slot, including the shimmer and the container.
        assertEquals(0, frAds.childCount)

        val switchedOff = Robolectric.buildActivity(BannerHostActivity::class.java).setup().get()
        val slot = switchedOff.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as FrameLayout
        // With the last argument false the slot is emptied at once; no idle is needed.
        BannerAds.loadBanner(switchedOff, "banner-home", slot, false)
        assertEquals(0, slot.childCount)
    }

    @Test
    fun appOpenAdShowsWhenTheAppComesBackUnlessSomethingBlocksIt() {
        val manager = AppOpenManager.getInstance()
        manager.init(activity.application)
        manager.isAppResumeEnabled = true
        val screen = Robolectric.buildActivity(BannerHostActivity::class.java).setup()
        idle()
        // Counted from the current value because showCount persists outside this test.
        val shownBefore = BannerAds.showCount
        // Pauses, stops, restarts and resumes the same activity so the app leaves and re-enters
        // the foreground, then lets queued work run.
        fun leaveAndComeBack() {
            screen.pause().stop()
            screen.restart().resume()
            idle()
        }
        leaveAndComeBack()
        assertEquals(shownBefore + 1, BannerAds.showCount)

        // Each switch takes true to block and false to unblock: resume ads turned off, an ad
        // already showing, or a request to skip the next resume ad.
        val blockers = listOf(
            { on: Boolean -> manager.isAppResumeEnabled = !on },
            { on: Boolean -> BannerAds.isAdShowing = on },
            { on: Boolean -> AppOpenAdManager.getInstance().skipNextResumeAd = on }
        )
        for (block in blockers) {
            block(true)
            leaveAndComeBack()
            block(false)
        }
        // None of the three blocked returns showed an ad; the fourth return, with every switch
        // cleared, shows one.
        assertEquals(shownBefore + 1, BannerAds.showCount)
        leaveAndComeBack()
        assertEquals(shownBefore + 2, BannerAds.showCount)
        // Switched off at the end because the manager comes from getInstance and outlives this
        // test.
        manager.isAppResumeEnabled = false
    }
}
