/*
 * Runs the onboarding pager, whose page list depends on whether BannerAds holds an interstitial
 * lock ad: with one, a blank ad page sits at index 2 and there are five pages, otherwise four.
 * setupContent wires the adapter, page transformers and page callback, then fills the items and
 * shows the cached success native ad, while bindListeners wires the Skip and Next buttons. On each
 * page change, the callback sets the button text, the four dot icons and the ad container for that
 * position, and it may call refreshNativeAd, which shows an ad only while adLoaded is false.
 * openNextScreen chooses MainActivity or PermissionActivity from hasAllPermissions and then
 * finishes this activity.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.onboarding

import android.annotation.SuppressLint
import android.content.Intent
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.ads.BannerAds
import app.ads.InterstitialAdCallback
import app.ads.NativeWallpaperAdCallbackTwo
import app.ads.RemoteConfigFlags
import app.binding.OnboardingBaseBinding
import app.model.GuideModel
import support.AdLoadCallback
import support.FadePageTransformer
import support.OnBoardingPageTransformer
import adapters.OnBoardingPagerAdapter
import app.util.NetworkUtils
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.permission.PermissionActivity
import app.ads.AdManager
import app.ads.NativeAd
import base.BaseActivity
import app.util.AdPolicy
import app.util.ViewUtils

class OnBoardingActivity : BaseActivity<OnboardingBaseBinding>() {

    /**
     * Created in setupContent. It stays nullable, so the Next listener and the last-page check
     * fall back when it is null.
     */
    var adapter: OnBoardingPagerAdapter? = null
    /**
     * Set true once showNative has been called, so loadNativeAd will not show an ad again. Callers
     * reset it to false right before refreshNativeAd when they want a new ad in frAds.
     */
    var adLoaded = false
    /**
     * Lets page 0 reload the success ad only after the user has been to page 1 and come back.
     */
    var reachedSecondPage = false

    override fun getLayoutResId() = R.layout.activity_onboarding

    override fun setupContent() {
        // Preloads the permission-screen native ad only when some permission is missing and no
        // onboarding native ad is cached. The remote flag counts as false when the config is not
        // initialized or reading it throws.
        if (!hasAllPermissions() && BannerAds.nativeOnboardingAd == null) {
            val useNativePermission = try {
                if (RemoteConfigFlags.initialized) {
                    RemoteConfigFlags.remoteConfig.getBoolean("native_permission")
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (useNativePermission && AdPolicy.isAllowed(this)) {
                AdManager.getInstance().loadNative(
                    this,
                    "ca-app-pub-0000000000000000/0000000001",
                    R.layout.layout_native_permission,
                    NativeWallpaperAdCallbackTwo()
                )
            }
        }
        adapter = OnBoardingPagerAdapter(this)
        binding.viewPager.adapter = adapter
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false

        // ViewPager2's first child is its internal RecyclerView, so overscroll has to be set there
        // and not on the pager.
        binding.viewPager.getChildAt(0).overScrollMode = ViewPager2.OVER_SCROLL_ALWAYS

        // Both transformers run on every page during a scroll, in the order they are added.
        val compositeTransformer = CompositePageTransformer().apply {
            addTransformer(FadePageTransformer())
            addTransformer(OnBoardingPageTransformer())
        }

        binding.viewPager.setPageTransformer(compositeTransformer)

        binding.viewPager.registerOnPageChangeCallback(object : OnPageChangeCallback() {

            @SuppressLint("InvalidAnalyticsName", "UseCompatLoadingForDrawables")
            override fun onPageSelected(position: Int) {
                // The meaning of each position depends on the ad page. With it, positions are
                // guide 1, guide 2, ad, guide 3 and guide 4 (the else branch). Without it,
                // position 3 is already the last guide.
                when (position) {

                    0 -> {
                        binding.tvGetStart.text = "Next"
                        binding.dotOne.setImageResource(R.drawable.ic_view_select)
                        binding.dotTwo.setImageResource(R.drawable.ic_view_un_select)
                        binding.dotThree.setImageResource(R.drawable.ic_view_un_select)
                        binding.dotFour.setImageResource(R.drawable.ic_view_un_select)

                        ViewUtils.show(binding.frAds)
                        ViewUtils.hide(binding.lottieHand)

                        // Returning to page 0 after page 1 clears adLoaded so the success ad is
                        // shown again in frAds, which page 1 hid.
                        if (reachedSecondPage) {
                            adLoaded = false
                            refreshNativeAd(BannerAds.nativeSuccessAd)
                        }
                    }


                    1 -> {
                        reachedSecondPage = true
                        binding.tvGetStart.text = "Next"
                        binding.dotOne.setImageResource(R.drawable.ic_view_un_select)
                        binding.dotTwo.setImageResource(R.drawable.ic_view_select)
                        binding.dotThree.setImageResource(R.drawable.ic_view_un_select)
                        binding.dotFour.setImageResource(R.drawable.ic_view_un_select)

                        ViewUtils.hide(binding.frAds)
                        ViewUtils.show(binding.llCircle)
                        ViewUtils.show(binding.tvGetStart)


                        // Show hand ONLY if interstitial exists
                        if (BannerAds.interstitialLockAd != null) {
                            ViewUtils.show(binding.lottieHand)
                        }
                    }

                    2 ->{
                        ViewUtils.hide(binding.frAds)
                        // On the ad page, the dots, button and hand are hidden. Without an ad
                        // page, position 2 is the third guide and lights dot three.
                        if (BannerAds.interstitialLockAd != null){
                            ViewUtils.hide(binding.llCircle)
                            ViewUtils.hide(binding.tvGetStart)
                            ViewUtils.hide(binding.lottieHand)
                        }else{
                            binding.tvGetStart.text = "Next"
                            binding.dotOne.setImageResource(R.drawable.ic_view_un_select)
                            binding.dotTwo.setImageResource(R.drawable.ic_view_un_select)
                            binding.dotThree.setImageResource(R.drawable.ic_view_select)
                            binding.dotFour.setImageResource(R.drawable.ic_view_un_select)
                        }

                    }

                    3 ->{
                        // With an ad page, position 3 is the third guide and still lights dot
                        // three, so four dots cover five pages. Without one, it is the last page:
                        // the button reads "Start", dot four is lit and the language native ad is
                        // shown.
                        if (BannerAds.interstitialLockAd != null){
                            binding.tvGetStart.text = "Next"
                            binding.dotOne.setImageResource(R.drawable.ic_view_un_select)
                            binding.dotTwo.setImageResource(R.drawable.ic_view_un_select)
                            binding.dotThree.setImageResource(R.drawable.ic_view_select)
                            binding.dotFour.setImageResource(R.drawable.ic_view_un_select)
                            ViewUtils.show(binding.llCircle)
                            ViewUtils.show(binding.tvGetStart)
                            ViewUtils.hide(binding.frAds)
                        }else{
                            ViewUtils.show(binding.llCircle)
                            ViewUtils.show(binding.tvGetStart)
                            binding.tvGetStart.text = "Start"
                            binding.dotOne.setImageResource(R.drawable.ic_view_un_select)
                            binding.dotTwo.setImageResource(R.drawable.ic_view_un_select)
                            binding.dotThree.setImageResource(R.drawable.ic_view_un_select)
                            binding.dotFour.setImageResource(R.drawable.ic_view_select)
                            ViewUtils.show(binding.frAds)

                            // Load native ad only if policy allows
                            if (AdPolicy.isAllowed(this@OnBoardingActivity)) {
                                adLoaded = false
                                refreshNativeAd(BannerAds.nativeLanguageAd)
                            } else {
                                ViewUtils.hide(binding.frAds)
                            }
                        }

                    }


                    else -> {
                        // Reached only with five items, so position 4 is the last guide and gets
                        // the same setup as the four-page last page.
                        if (position == adapter?.items?.lastIndex) {
                            ViewUtils.show(binding.llCircle)
                            ViewUtils.show(binding.tvGetStart)
                            binding.tvGetStart.text = "Start"
                            binding.dotOne.setImageResource(R.drawable.ic_view_un_select)
                            binding.dotTwo.setImageResource(R.drawable.ic_view_un_select)
                            binding.dotThree.setImageResource(R.drawable.ic_view_un_select)
                            binding.dotFour.setImageResource(R.drawable.ic_view_select)
                            ViewUtils.show(binding.frAds)

                            // Load native ad only if policy allows
                            if (AdPolicy.isAllowed(this@OnBoardingActivity)) {
                                adLoaded = false
                                refreshNativeAd(BannerAds.nativeLanguageAd)
                            } else {
                                ViewUtils.hide(binding.frAds)
                            }
                        }
                    }
                }
            }
        })

        // Item order must match the positions handled in onPageSelected. The ad item goes right
        // after the second guide.
        val data = ArrayList<GuideModel>().apply {
            add(GuideModel(img = R.drawable.ob_1, title = R.string.title_ob, subText = R.string.des_ob_1))
            add(GuideModel(img = R.drawable.ob_2, title = R.string.title_ob, subText = R.string.des_ob_2))
            if (BannerAds.interstitialLockAd != null) {
                add(GuideModel(isAds = true))
            }
            add(GuideModel(img = R.drawable.ob_3, title = R.string.title_ob, subText = R.string.des_ob_3))
            add(GuideModel(img = R.drawable.ob_4, title = R.string.title_ob, subText = R.string.des_ob_4))
        }

        // Replaces any existing items and redraws every page, so the pager always reflects the
        // current ad state.
        adapter?.let {
            it.items.clear()
            it.items.addAll(data)
            it.notifyDataSetChanged()
        }
        // adLoaded is still false here, so the cached success ad, if present and the device is
        // online, is shown at startup.
        refreshNativeAd(BannerAds.nativeSuccessAd)
        BannerAds.interstitialAd = null
        // Loads the home native ad with InterstitialAdCallback only when the remote flag is on and
        // the device is online.
        if (RemoteConfigFlags.isNativeHomeEnabled() &&
            BannerAds.interstitialAd == null &&
            NetworkUtils.isConnected(this)
        ) {

            AdManager.getInstance().loadNative(
                this,
                "ca-app-pub-0000000000000000/0000000002",
                R.layout.layout_native_home,
                InterstitialAdCallback()
            )
        }
    }

    override fun bindListeners() {

        ViewUtils.setClickListener(binding.tvSkip) {
            openNextScreen()
        }

        ViewUtils.setClickListener(binding.tvGetStart) {
            // Next moves one page forward until the last index. Example: with five items lastIndex
            // is 4, so from page 3 it goes to 4, and from page 4 it opens the next screen. If the
            // adapter is null, 3 is used as the limit.
            if (binding.viewPager.currentItem < ((adapter?.items?.lastIndex) ?: 3)) {
                binding.viewPager.currentItem += 1
            } else {
                openNextScreen()
            }
        }
    }

    /**
     * Both paths tag the intent with the same source extra and use the same slide animation.
     * finish() removes onboarding from the back stack either way.
     */
    private fun openNextScreen() {
        if (hasAllPermissions()) {
            startActivity(Intent(this, MainActivity::class.java).apply {
                putExtra("key_tracking_screen_from", "OnBoardingActivity")
            })
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            startActivity(
                Intent(this, PermissionActivity::class.java)
                    .putExtra("key_tracking_screen_from", "OnBoardingActivity")
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        finish()
    }

    /**
     * Shows the ad through loadNativeAd, then stores an AdLoadCallback for the same ad in
     * BannerAds.adCallbackListener. This replaces any listener an earlier page registered.
     */
    fun refreshNativeAd(nativeAds: NativeAd?) {

        loadNativeAd(nativeAds)

        BannerAds.adCallbackListener = AdLoadCallback(this, nativeAds)
    }

    /**
     * Offline, the shimmer is hidden and nothing else happens. If adLoaded is already true, the
     * call does nothing. A null ad only hides the shimmer, and adLoaded stays false.
     */
    fun loadNativeAd(existingAd: NativeAd?) {


        if (!NetworkUtils.isConnected(this@OnBoardingActivity)) {
            ViewUtils.hide(binding.shimmerLayout.shimmerLayout)
            return
        }
        if (!adLoaded) {

            if (existingAd != null) {
                // The shimmer is shown before showNative, which also receives the shimmer view
                // along with the container.
                ViewUtils.show(binding.shimmerLayout.shimmerLayout)

                AdManager.getInstance().showNative(
                    this,
                    existingAd,
                    binding.frAds,
                    binding.shimmerLayout.shimmerLayout
                )
                // Set right after showNative is called, without waiting for any result, so later
                // calls skip until a page resets the flag.
                adLoaded = true
            } else {
                ViewUtils.hide(binding.shimmerLayout.shimmerLayout)
            }
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }

}
