/*
 * Builds and drives the language picker shown both during onboarding and from settings.
 * setupContent assembles the language list, installs a selection callback on the adapter and,
 * outside the settings flow, shows a native ad and preloads further onboarding ads into the shared
 * BannerAds slots, each gated by a remote-config flag. loadNativeAd is the single entry for
 * putting a native ad into adContainer, and the nativeAdLoaded flag keeps it to one ad until the
 * selection callback clears it. The first language tap swaps in the wallpaper native ad once.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.language

import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.app.GlobalApp
import app.adcallback.NativeAdCallback
import app.ads.AdManager
import app.ads.NativeAd
import app.ads.BannerAds
import app.ads.InterstitialLockAdCallback
import app.ads.NativeHomeAdCallbackTwo
import app.ads.NativeLockAdCallback
import app.ads.NativeOnboardingAdCallback
import app.ads.RemoteConfigFlags
import app.binding.LanguageBaseBinding
import base.BaseActivity
import app.language.DoneClickListener
import app.language.LanguageAdapter
import app.language.LanguageItem
import app.util.NetworkUtils
import app.util.AdPolicy
import app.util.hide
import app.util.show

class LanguageActivity : BaseActivity<LanguageBaseBinding>() {

    var adapter: LanguageAdapter? = null
    var selectedLanguage: LanguageItem? = null
    /**
     * True only when the starting intent carries open_language_from_setting; a null intent or a
     * missing extra reads as false.
     */
    var openedFromSetting = false

    /**
     * Guard read by loadNativeAd; once true, further calls do nothing until the selection callback
     * resets it.
     */
    var nativeAdLoaded = false

    /**
     * One-shot flag: it is cleared only when a selection finds BannerAds.nativeWallpaperAd
     * non-null, so a selection made while that ad is null leaves it set and a later tap can still
     * swap the ad.
     */
    var interstitialPending = true

    override fun getLayoutResId(): Int = R.layout.activity_language

    override fun setupContent() {
        openedFromSetting =
            intent?.getBooleanExtra("open_language_from_setting", false) ?: false

        // Runs on each tap: marks selection by name match, refreshes the whole list, stores the
        // choice and reveals the done button.
        adapter = LanguageAdapter(this) {
            adapter?.items?.forEach { item -> item.selected = (item.name == it.name) }
            adapter?.notifyDataSetChanged()
            selectedLanguage = it
            binding.ivDone.show()

            if (!openedFromSetting) {
                BannerAds.nativeWallpaperAd?.let { nativeAd ->
                    if (interstitialPending) {
                        interstitialPending = false
                        // Cleared so loadNativeAd does not return early on the flag the startup ad
                        // already set, letting the wallpaper ad replace it.
                        nativeAdLoaded = false
                        loadNativeAd(nativeAd)
                        // Replaces the listener stored in the shared BannerAds slot with one bound
                        // to this activity and the new ad.
                        BannerAds.adCallbackListener = LanguageNativeAdListener(this, nativeAd)
                    }
                }
            }
        }
        binding.languageList.adapter = adapter
        val items = mutableListOf<LanguageItem>()
        // Falls back to "en" when no language has been stored, so English is preselected in the
        // settings flow.
        val currentLang = preferences().getString("key_language", "en")
        items.add(LanguageItem("English", "en", false, R.drawable.ic_english))
        items.add(LanguageItem("Hindi", "hi", false, R.drawable.ic_hindi))
        items.add(LanguageItem("Spanish", "es", false, R.drawable.ic_spanish))
        items.add(LanguageItem("French", "fr", false, R.drawable.ic_france))
        items.add(LanguageItem("Portuguese", "pt", false, R.drawable.ic_portugal))
        items.add(LanguageItem("Korean", "ko", false, R.drawable.ic_korean))
        items.add(LanguageItem("German", "de", false, R.drawable.ic_german))
        items.add(LanguageItem("Indonesian", "in", false, R.drawable.ic_indonesian))
        // A language missing from the defaults replaces the last entry and goes first
        if (GlobalApp.instance.findSelectedLanguage() != null) {
            if (!items.contains(GlobalApp.instance.findSelectedLanguage())) {
                // The default list keeps its size: with eight defaults, the last one (Indonesian)
                // is dropped and the installed language becomes index 0.
                items.remove(items[items.size - 1])
                val installedLang = GlobalApp.instance.findSelectedLanguage()
                if (installedLang != null)
                    items.add(0, installedLang)
            }
        }
        // From settings the stored language is pre-marked and moved to the end of the list; e.g.
        // with "fr", French is removed from index 3 and appended after the rest.
        if (openedFromSetting) {
            for (i in items.indices) {
                if (currentLang == items[i].code) {
                    val selectedItem = items[i]
                    selectedItem.selected = true
                    items.remove(items[i])
                    items.add(selectedItem)
                    selectedLanguage = selectedItem
                    // Stops at the first match, which also avoids continuing the loop over a list
                    // just modified.
                    break
                }
            }
            // Shown even when no item matched currentLang, in which case selectedLanguage stays
            // null.
            binding.ivDone.show()
        }
        // Refills the adapter's own list in place rather than assigning a new one, then redraws
        // everything.
        adapter?.items?.apply {
            clear()
            addAll(items)
            adapter?.notifyDataSetChanged()
        }

        when {
            // The settings flow shows no ad, so the container is emptied.
            openedFromSetting -> binding.adContainer.removeAllViews()
            else -> {
                // The home native ad is shown at start; a null slot just hides the shimmer inside
                // loadNativeAd.
                val nativeAd = BannerAds.nativeHomeAd
                loadNativeAd(nativeAd)
                BannerAds.adCallbackListener = LanguageNativeAdListener(this, nativeAd)

                val premium = isPremium()
                // Onboarding ads are requested only while their BannerAds slot is empty, so an ad
                // already cached is not requested again.
                if (BannerAds.nativeSuccessAd == null) {
                    // native_on_boarding
                    var isSmallOnBoarding = false
                    // Any remote-config failure or an uninitialised config leaves the flag false,
                    // so the ad is skipped.
                    try {
                        if (RemoteConfigFlags.initialized) {
                            isSmallOnBoarding =
                                RemoteConfigFlags.remoteConfig.getBoolean("native_on_boarding")
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                    if (isSmallOnBoarding && AdPolicy.isAllowed(this) && !premium) {
                        AdManager.getInstance().loadNative(
                            this, "YOUR_NATIVE_ON_BOARDING_AD_UNIT_ID",
                            R.layout.layout_native_on_boarding, NativeHomeAdCallbackTwo())
                    }

                    // native_on_boarding_2
                    var isMediumOnBoarding = false
                    try {
                        if (RemoteConfigFlags.initialized) {
                            isMediumOnBoarding =
                                RemoteConfigFlags.remoteConfig.getBoolean("native_on_boarding_2")
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                    // The second ad of each pair is gated on the premium flag being true, the
                    // first on it being false, so at most one of the pair is requested.
                    if (isMediumOnBoarding && AdPolicy.isAllowed(this) && premium) {
                        AdManager.getInstance().loadNative(
                            this, "YOUR_NATIVE_ON_BOARDING_2_AD_UNIT_ID",
                            R.layout.layout_native_on_boarding, NativeAdCallback(1))
                    }
                }

                val premiumLang = isPremium()
                // native_on_boarding_page_4
                if (BannerAds.nativeLanguageAd == null) {
                    var isOnBoardingLang = false
                    try {
                        if (RemoteConfigFlags.initialized) {
                            isOnBoardingLang =
                                RemoteConfigFlags.remoteConfig.getBoolean("native_on_boarding_page_4")
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                    if (isOnBoardingLang && AdPolicy.isAllowed(this) && !premiumLang) {
                        AdManager.getInstance().loadNative(
                            this, "YOUR_NATIVE_ON_BOARDING_PAGE_4_AD_UNIT_ID",
                            R.layout.layout_native_on_boarding, NativeLockAdCallback())
                    }

                    // native_on_boarding_page_4_2
                    var isOnBoardingLang2 = false
                    try {
                        if (RemoteConfigFlags.initialized) {
                            isOnBoardingLang2 =
                                RemoteConfigFlags.remoteConfig.getBoolean("native_on_boarding_page_4_2")
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                    if (isOnBoardingLang2 && AdPolicy.isAllowed(this) && premiumLang) {
                        AdManager.getInstance().loadNative(
                            this, "YOUR_NATIVE_ON_BOARDING_PAGE_4_2_AD_UNIT_ID",
                            R.layout.layout_native_on_boarding, NativeOnboardingAdCallback())
                    }
                }

                val premiumFull = isPremium()
                // native_onboarding_full
                if (BannerAds.interstitialLockAd == null) {
                    var isFullScreen = false
                    try {
                        if (RemoteConfigFlags.initialized) {
                            isFullScreen =
                                RemoteConfigFlags.remoteConfig.getBoolean("native_onboarding_full")
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                    if (isFullScreen && AdPolicy.isAllowed(this) && !premiumFull) {
                        AdManager.getInstance().loadNative(
                            this, "YOUR_NATIVE_ONBOARDING_FULL_AD_UNIT_ID",
                            R.layout.layout_native_fullscreen, InterstitialLockAdCallback())
                    }
                }
            }
        }
    }

    override fun bindListeners() {
        binding.ivDone.setOnClickListener(DoneClickListener(this))
    }

    /**
     * Shows the given native ad in adContainer with the large shimmer as placeholder; a null ad
     * hides the shimmer.
     */
    fun loadNativeAd(nativeAd: NativeAd?) {
        // The network check comes before the loaded guard, so going offline hides the shimmer even
        // after an ad was shown.
        if (!NetworkUtils.isConnected(this)) {
            binding.nativeLarge.shimmerNativeLarge.hide()
            return
        }
        if (nativeAdLoaded) return
        if (nativeAd != null) {
            binding.nativeLarge.shimmerNativeLarge.show()
            AdManager.getInstance().showNative(
                this, nativeAd, binding.adContainer, binding.nativeLarge.shimmerNativeLarge)
            // Set only after showNative is called, so a null ad leaves the flag false and a later
            // call can still show one.
            nativeAdLoaded = true
        } else {
            binding.nativeLarge.shimmerNativeLarge.hide()
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
