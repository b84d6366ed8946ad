/*
 * Shows the result screen: setup asks for an interstitial, reads a saved URI from an app-private
 * file and loads it into the wallpaper image view, then shows or clears a native ad and may prompt
 * for a rating. Back and the back icon call goBack, and the home icon opens MainActivity.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.result

import android.net.Uri

import com.bumptech.glide.Glide
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainActivity

import app.ads.BannerAds
import app.ads.RemoteConfigFlags
import app.binding.HomeBase

import app.ads.AdManager
import app.ads.NativeAdLoadCallback as NativeLoadCallback
import app.ads.AppOpenAdManager
import callbacks.LoadAdCallback
import callbacks.ShowAdCallback
import rate.RateFlags
import base.BaseActivity
import app.util.AdPolicy
import app.util.onClick

class ResultActivity : BaseActivity<HomeBase>() {

    override fun getLayoutResId(): Int = R.layout.activity_result

    override fun onBackPressed() = goBack()

    override fun setupContent() {
        AdManager.getInstance().showInterstitial(this, BannerAds.permissionRewardAd, ShowAdCallback())
        // The whole file content is read as one string and parsed as the URI, so the file must
        // already exist in app-private storage.
        val videoUri = openFileInput("video_live_wallpaper_file_path").bufferedReader().use { it.readText() }
        Glide.with(this).load(Uri.parse(videoUri)).into(binding.ivWallpaper)
        BannerAds.loadCount++
        val nativeSuccessEnabled = try {
            // The flag is read only after the fetch has completed; before that, or if the read
            // throws, it counts as off.
            if (RemoteConfigFlags.initialized) RemoteConfigFlags.remoteConfig.getBoolean("native_success") else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (nativeSuccessEnabled && AdPolicy.isAllowed(this)) {
            // A native ad already held in BannerAds.splashAd is shown directly; otherwise a new
            // one is loaded into the same container, with the shimmer layout passed in.
            if (BannerAds.splashAd == null) {
                val adManager = AdManager.getInstance()
                AppOpenAdManager.getInstance().load(this, "YOUR_NATIVE_SUCCESS_AD_UNIT_ID", NativeLoadCallback(adManager, LoadAdCallback(this), R.layout.layout_native_app, this, binding.layout, binding.includedBinding.shimmerLayout))
            } else {
                AdManager.getInstance().showNative(this, BannerAds.splashAd, binding.layout, binding.includedBinding.shimmerLayout)
            }
        } else {
            // With the flag off or ads not allowed, the ad container is emptied.
            binding.layout.removeAllViews()
        }
        // Clearing shouldRate right after the prompt stops later result screens from asking again
        // until it is set back to true, and a stored is_rate of true skips the prompt.
        if (!preferences().getBoolean("is_rate", false) && RateFlags.shouldRate) {
            rateApp(this)
            RateFlags.shouldRate = false
        }
    }

    override fun bindListeners() {
        binding.ivBack.onClick { goBack() }
        binding.ivHome.onClick { openActivity(MainActivity::class.java, null) }
    }
}
