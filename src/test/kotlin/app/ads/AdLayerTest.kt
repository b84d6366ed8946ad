package app.ads

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.wallpaper2.HomeAdListener
import com.ads.qts.admob.AppOpenManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melrofen.smilewallpaper.sillywallpaper.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class BannerHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_banner)
    }
}

@RunWith(RobolectricTestRunner::class)
class AdLayerTest {

    private val activity = Robolectric.buildActivity(BannerHostActivity::class.java).setup().get()
    private val frAds get() = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as FrameLayout

    @After
    fun resetLoads() {
        MobileAds.failLoadsWithCode = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun recorder() = object : AdCallback() {
        var nativeAd: NativeAd? = null
        var rewardAd: RewardAd? = null
        var error: LoadAdError? = null
        var nextCount = 0
        override fun onNativeAdLoaded(nativeAd: NativeAd?) { this.nativeAd = nativeAd }
        override fun onRewardAdLoaded(rewardAd: RewardAd?) { this.rewardAd = rewardAd }
        override fun onAdFailedToLoad(loadAdError: LoadAdError?) { error = loadAdError }
        override fun onNext() { nextCount++ }
    }

    private fun shimmerIn(container: FrameLayout) =
        ShimmerFrameLayout(activity).also { container.addView(it); it.visibility = View.VISIBLE }

    @Test
    fun bannerLoadsIntoItsContainerOrEmptiesTheSlot() {
        val shimmer = activity.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner)
        BannerAds.loadBanner(activity, "banner-home", frAds, true)
        assertEquals(View.VISIBLE, shimmer.visibility)
        idle()
        val adView = activity.findViewById<FrameLayout>(R.id.banner_container).getChildAt(0) as AdView
        assertEquals("Ad: banner-home", (adView.getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, shimmer.visibility)

        MobileAds.failLoadsWithCode = 3
        BannerAds.loadBanner(activity, "banner-home", frAds, true)
        idle()
        assertEquals(0, frAds.childCount)

        val switchedOff = Robolectric.buildActivity(BannerHostActivity::class.java).setup().get()
        val slot = switchedOff.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as FrameLayout
        BannerAds.loadBanner(switchedOff, "banner-home", slot, false)
        assertEquals(0, slot.childCount)
    }

    @Test
    fun nativeAdLoadsAndShowsInItsLayout() {
        val callback = recorder()
        AdManager.getInstance().loadNative(activity, "native-language", R.layout.layout_native_language, callback)
        assertNull(callback.nativeAd)
        idle()
        val ad = callback.nativeAd!!

        val container = FrameLayout(activity)
        val shimmer = shimmerIn(container)
        AdManager.getInstance().showNative(activity, ad, container, shimmer)
        assertEquals(1, container.childCount)
        val adView = container.getChildAt(0) as NativeAdView
        assertEquals("Ad native-language", adView.findViewById<TextView>(R.id.ad_headline).text.toString())
        assertTrue(adView.findViewById<TextView>(R.id.ad_body).text.contains("native-language"))
        assertEquals(View.GONE, shimmer.visibility)

        // The wallpaper-list slot: HomeAdListener caches the ad and the slot shows it; a failure empties the slot.
        val slot = FrameLayout(activity)
        val slotShimmer = shimmerIn(slot)
        AppOpenAdManager.getInstance().load(activity, "native-home", NativeAdLoadCallback(
            AdManager.getInstance(), HomeAdListener(slot), R.layout.layout_native_home, activity, slot, slotShimmer))
        idle()
        assertEquals(R.layout.layout_native_home, BannerAds.interstitialAdHome!!.layoutId)
        assertTrue(slot.getChildAt(0) is NativeAdView)

        MobileAds.failLoadsWithCode = 3
        val failing = recorder()
        AdManager.getInstance().loadNative(activity, "native-language", R.layout.layout_native_language, failing)
        AppOpenAdManager.getInstance().load(activity, "native-home", NativeAdLoadCallback(
            AdManager.getInstance(), HomeAdListener(slot), R.layout.layout_native_home, activity, slot, shimmerIn(slot)))
        idle()
        assertNull(failing.nativeAd)
        assertEquals(3, failing.error!!.code)
        assertEquals(0, slot.childCount)
    }

    @Test
    fun fullScreenShowEndsInOnNext() {
        val loaded = recorder()
        AdManager.getInstance().loadInterstitial(activity, "inter-home", loaded)
        idle()
        val ad = loaded.rewardAd
        assertNotNull(ad)

        val shown = recorder()
        AdManager.getInstance().showInterstitial(activity, ad, shown)
        assertEquals(0, shown.nextCount)
        idle()
        assertEquals(1, shown.nextCount)
        assertFalse(BannerAds.isAdShowing)

        val noAd = recorder()
        AdManager.getInstance().showInterstitial(activity, null, noAd)
        assertEquals(1, noAd.nextCount)

        // A premium user gets no ad: onNext at once.
        activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("is_premium", true).commit()
        AdManager.getInstance().loadInterstitial(activity, "inter-home", loaded)
        idle()
        val premium = recorder()
        AdManager.getInstance().showInterstitial(activity, loaded.rewardAd, premium)
        assertEquals(1, premium.nextCount)
        idle()
        assertEquals(1, premium.nextCount)
    }

    @Test
    fun remoteConfigFlagsAreOffUntilConfigIsReadyThenReadDefaults() {
        RemoteConfigFlags.initialized = false
        RemoteConfigFlags.remoteConfig = FirebaseRemoteConfig.getInstance()
        val flags = listOf(
            RemoteConfigFlags::isOpenSplashEnabled, RemoteConfigFlags::isNativeHomeEnabled,
            RemoteConfigFlags::isBannerHomeEnabled, RemoteConfigFlags::isInterHomeDiyEnabled,
            RemoteConfigFlags::isTypeAdsSplashEnabled
        )
        assertTrue(flags.none { it() })

        // The splash's sequence (SplashActivity.setupContent).
        var ready = false
        RemoteConfigFlags.callback = object : RemoteConfigFlags.RemoteConfigCallback {
            override fun onConfigReady() { ready = true }
        }
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        FetchIntervalSetter.invoke(settingsBuilder)
        val remoteConfig = RemoteConfigFlags.remoteConfig
        remoteConfig.setConfigSettingsAsync(settingsBuilder.build())
        remoteConfig.setDefaultsAsync(RemoteConfigFlags.defaultFlags)
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            RemoteConfigFlags.initialized = true
            RemoteConfigFlags.callback?.onConfigReady()
        }
        assertFalse(RemoteConfigFlags.isOpenSplashEnabled())
        idle()
        assertTrue(ready)
        assertTrue(flags.all { it() })
        RemoteConfigFlags.callback = null
    }

    @Test
    fun appOpenAdShowsWhenTheAppComesBackUnlessSomethingBlocksIt() {
        val manager = AppOpenManager.getInstance()
        manager.init(activity.application)
        manager.isAppResumeEnabled = true
        val screen = Robolectric.buildActivity(BannerHostActivity::class.java).setup()
        idle()
        val shownBefore = BannerAds.showCount
        fun leaveAndComeBack() {
            screen.pause().stop()
            screen.restart().resume()
            idle()
        }
        leaveAndComeBack()
        assertEquals(shownBefore + 1, BannerAds.showCount)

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
        assertEquals(shownBefore + 1, BannerAds.showCount)
        leaveAndComeBack()
        assertEquals(shownBefore + 2, BannerAds.showCount)
        manager.isAppResumeEnabled = false
    }
}
