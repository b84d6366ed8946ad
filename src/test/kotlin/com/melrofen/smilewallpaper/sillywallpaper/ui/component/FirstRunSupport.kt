/*
 * Test helpers for the first-run flow. reset clears every ad and remote-config singleton the
 * screens read, so each test starts with no held ads and all flags on. Tests then launch one
 * screen at a time: idle advances the paused main looper, follow builds the activity from the
 * intent the previous screen started, and the ad helpers build a native ad or read the headline a
 * container shows.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppOpenAdManager
import app.ads.BannerAds
import app.ads.NativeAd
import app.ads.RemoteConfigFlags
import com.ads.qts.admob.AppOpenManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.melrofen.smilewallpaper.sillywallpaper.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Locale

/** Shared steps of the screen tests: process-wide ad and config state reset, idling, following intents. */
object FirstRun {
    fun reset() {
        // With no failure code set, ad loads succeed.
        MobileAds.failLoadsWithCode = null
        RemoteConfigFlags.initialized = false
        RemoteConfigFlags.callback = null
        // Every default flag goes back to true, the same in-app defaults remoteFlags relies on.
        RemoteConfigFlags.defaultFlags.replaceAll { _, _ -> true }
        BannerAds.nativeHomeAd = null
        BannerAds.nativeWallpaperAd = null
        BannerAds.nativeSuccessAd = null
        BannerAds.nativeLanguageAd = null
        BannerAds.nativeOnboardingAd = null
        BannerAds.interstitialLockAd = null
        BannerAds.adCallbackListener = null
        // Held ads are dropped so a screen cannot show an ad loaded during an earlier test.
        AppOpenAdManager.getInstance().splashInterstitial = null
        AppOpenManager.getInstance().splashAd = null
        AppOpenManager.getInstance().isAppResumeEnabled = false
        // Pins the default locale to US so locale-dependent screens start the same way in every
        // test.
        Locale.setDefault(Locale.US)
    }

    /**
     * Runs the tasks due within the given seconds of looper time; 0 runs only what is already due.
     */
    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Starts the screen that [from] opened, checking it is [type]. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
        // nextStartedActivity removes the intent it returns, so each started screen can be
        // followed once.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // setup() takes the activity through create, start, postCreate and resume, and makes it
        // visible.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Null when the screen started nothing; like follow, it uses up the intent.
     */
    fun nextScreen(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    /**
     * A native ad with the given headline, laid out with the language screen's native layout.
     */
    fun ad(headline: String) =
        NativeAd(com.google.android.gms.ads.nativead.NativeAd(headline, "body", "Open"), R.layout.layout_native_language)

    /** The headline of the native ad shown in [container], or null when it shows none. */
    fun headline(container: ViewGroup): String? = (0 until container.childCount).map { container.getChildAt(it) }
        .filterIsInstance<NativeAdView>().firstOrNull()?.findViewById<TextView>(R.id.ad_headline)?.text?.toString()

    /** The laid-out row of [list] at [position]. */
    fun row(list: RecyclerView, position: Int): View {
        // Scrolling and one second of idling lay the row out; until then the view holder would be
        // null.
        list.scrollToPosition(position)
        idle(1)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
