/*
 * Sets up the home screen: a three-tab wallpaper pager with text tabs kept in step with the page,
 * remote-config-gated app-resume and interstitial ads, a delayed consent request and the entry to
 * the DIY editor. setupContent performs one-time setup and preloads ads into shared BannerAds
 * slots; bindListeners wires the tabs, settings and DIY button, where the DIY button consumes the
 * interstitial preloaded for it.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.main

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.ads.qts.admob.AppOpenManager
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.app.GlobalApp
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.setting.SettingActivity
import app.ads.AdManager
import app.ads.BannerAds
import app.ads.OnboardingAdCallback
import app.ads.RemoteConfigFlags
import app.ads.ResumeAdCallback
import app.binding.MainBaseBinding
import app.gate.DiyGate
import app.model.CategoryType
import app.prefs.putPreference
import app.util.AdPolicy
import app.util.onClick
import app.wallpaper.AdActionCallback
import app.wallpaper.ExitBackPressedCallback
import base.BaseActivity as WallpaperBaseActivity
import app.wallpaper.WallpaperPagerAdapter

class MainActivity : WallpaperBaseActivity<MainBaseBinding>() {

    lateinit var pagerWallpaperAdapter: WallpaperPagerAdapter

    override fun getLayoutResId(): Int = R.layout.activity_main

    override fun setupContent() {
        // Records that the app has been opened, written on every creation of this screen.
        putPreference("first_open_app", true, preferences())

        var isOpenResume = false
        try {
            if (RemoteConfigFlags.initialized) {
                isOpenResume = RemoteConfigFlags.remoteConfig.getBoolean("open_resume")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This only ever turns app-resume ads on; nothing here turns them off when the flag is
        // false.
        if (isOpenResume && AdPolicy.isAllowed(this)) {
            AppOpenManager.getInstance().isAppResumeEnabled = true
        }

        // Consent is requested only when neither preference flag is set, after a 5000 ms delay on
        // the main thread.
        if (preferences().getBoolean("key_confirm_consent", false) == false
            && preferences().getBoolean("key_is_user_global", false) == false) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(ConsentRequestRunnable(this), 5000L)
        }

        val onBackPressedCallback = ExitBackPressedCallback(this)
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        pagerWallpaperAdapter = WallpaperPagerAdapter(
            supportFragmentManager, lifecycle,
            listOf(CategoryType.LAYOUT_ALL, CategoryType.LAYOUT_NEWEST, CategoryType.LAYOUT_POPULAR)
        )
        val pager = binding.viewPager
        // With three pages and a limit of three, every tab stays alive once created.
        pager.offscreenPageLimit = 3
        pager.adapter = pagerWallpaperAdapter
        pager.currentItem = DEFAULT_TAB
        // Highlights are set by hand to match DEFAULT_TAB 0.
        binding.tvAll.isActivated = true
        binding.tvAnimations.isActivated = false
        binding.tvWallpaper.isActivated = false
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each page change raises the shared loading state before the highlights switch;
                // positions 0, 1 and 2 map to tvAll, tvAnimations and tvWallpaper.
                GlobalApp.loadingState.value = true
                when (position) {
                    0 -> {
                        binding.tvAll.isActivated = true
                        binding.tvAnimations.isActivated = false
                        binding.tvWallpaper.isActivated = false
                    }
                    1 -> {
                        binding.tvAll.isActivated = false
                        binding.tvAnimations.isActivated = true
                        binding.tvWallpaper.isActivated = false
                    }
                    2 -> {
                        binding.tvAll.isActivated = false
                        binding.tvAnimations.isActivated = false
                        binding.tvWallpaper.isActivated = true
                    }
                }
            }
        })

        // Whether the banner loads is decided by RemoteConfigFlags.isBannerHomeEnabled().
        BannerAds.loadBanner(
            this, "YOUR_BANNER_HOME_AD_UNIT_ID", binding.frBanner,
            RemoteConfigFlags.isBannerHomeEnabled())

        var isInterHome = false
        try {
            if (RemoteConfigFlags.initialized) {
                isInterHome = RemoteConfigFlags.remoteConfig.getBoolean("inter_home")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Skipped while BannerAds.onboardingRewardAd already holds an ad, so revisiting home does
        // not reload it.
        if (isInterHome && BannerAds.onboardingRewardAd == null) {
            AdManager.getInstance().loadInterstitial(
                this, "YOUR_INTER_HOME_AD_UNIT_ID", OnboardingAdCallback())
        }

        // Preloads the interstitial that the DIY button later shows from BannerAds.resumeRewardAd.
        if (RemoteConfigFlags.isInterHomeDiyEnabled() && BannerAds.resumeRewardAd == null) {
            AdManager.getInstance().loadInterstitial(this, "YOUR_INTER_HOME_DIY_AD_UNIT_ID", ResumeAdCallback())
        }
    }

    override fun bindListeners() {
        // Each tab both moves the pager and sets highlights directly.
        binding.tvAll.onClick {
            binding.viewPager.currentItem = 0
            binding.tvAll.isActivated = true
            binding.tvAnimations.isActivated = false
            binding.tvWallpaper.isActivated = false
        }
        binding.tvAnimations.onClick {
            binding.viewPager.currentItem = 1
            binding.tvAll.isActivated = false
            binding.tvAnimations.isActivated = true
            binding.tvWallpaper.isActivated = false
        }
        binding.tvWallpaper.onClick {
            binding.viewPager.currentItem = 2
            binding.tvAll.isActivated = false
            binding.tvAnimations.isActivated = false
            binding.tvWallpaper.isActivated = true
        }
        binding.ivSetting.onClick { openActivity(SettingActivity::class.java, null) }
        binding.imvDiyWallpaper.onClick {
            val diyAction = OpenDiyAction(this)
            when {
                // The first open skips the interstitial
                !DiyGate.introShown -> {
                    diyAction()
                    // Set after the action, so only the very first tap in the process bypasses the
                    // ad.
                    DiyGate.introShown = true
                }
                // The interstitial wraps the action in AdActionCallback, leaving it to that
                // callback to open the editor after the ad.
                AdPolicy.isAllowed(this) && RemoteConfigFlags.isInterHomeDiyEnabled() -> {
                    AdManager.getInstance().showInterstitial(
                        this, BannerAds.resumeRewardAd, AdActionCallback(diyAction))
                }
                else -> diyAction()
            }
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
