package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melrofen.smilewallpaper.sillywallpaper.DataBinderMapperImpl
import com.melrofen.smilewallpaper.sillywallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var inflater: LayoutInflater

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        inflater = LayoutInflater.from(activity)
    }

    private fun <T : ViewDataBinding> inflate(layoutId: Int): T =
        DataBindingUtil.inflate(inflater, layoutId, null, false)

    private fun name(id: Int) = if (id == View.NO_ID) "no id" else activity.resources.getResourceEntryName(id)

    /** Each view must carry the id its callers mean by the field that holds it. */
    private fun assertIds(vararg views: Pair<View, Int>) {
        views.forEach { (view, id) -> assertEquals(name(id), name(view.id)) }
    }

    @Test
    fun everyMappedLayoutInflatesToItsBindingAndCanBeBoundAgainFromItsRoot() {
        val lookup = DataBinderMapperImpl.layoutIdLookup
        assertEquals(35, lookup.size())
        for (i in 0 until lookup.size()) {
            val layoutId = lookup.keyAt(i)
            val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layoutId, null, false)
            assertNotNull(name(layoutId), binding)
            assertSame(name(layoutId), binding, DataBindingUtil.bind<ViewDataBinding>(binding!!.root))
            assertEquals(name(layoutId), false, binding.hasPendingBindings())
        }

        // attached to a parent, and as an activity's content view
        val parent = FrameLayout(activity)
        val attached = DataBindingUtil.inflate<VideoBinding>(inflater, R.layout.activity_splash, parent, true)
        assertSame(parent, attached.root.parent)
        val main = DataBindingUtil.setContentView<MainBinding>(activity, R.layout.activity_main)
        assertSame(activity.findViewById(R.id.view_pager), main.viewPager)
    }

    @Test
    fun screenBindingsHoldTheViewsTheirCallersName() {
        val main = inflate<MainBaseBinding>(R.layout.activity_main)
        assertIds(main.frBanner to R.id.fr_banner, main.ivSetting to R.id.iv_setting,
            main.imvDiyWallpaper to R.id.imv_diy_wallpaper, main.tvAll to R.id.tv_all,
            main.tvAnimations to R.id.tv_animations, main.tvWallpaper to R.id.tv_wallpaper,
            main.viewPager to R.id.view_pager)
        assertNotNull(main.frBanner.findViewById(R.id.banner_container))
        assertNotNull(main.frBanner.findViewById(R.id.shimmer_container_banner))

        val settings = inflate<SettingsBase>(R.layout.activity_setting)
        assertIds(settings.imgBack to R.id.img_back, settings.linearLanguage to R.id.linear_language,
            settings.linearRate to R.id.linear_rate, settings.linearShare to R.id.linear_share,
            settings.linearPrivacyPolicy to R.id.linear_privacy_policy)

        val permission = inflate<PermissionBaseBinding>(R.layout.activity_permission)
        assertIds(permission.imvSwitchCamera to R.id.imv_switch_camera,
            permission.imvSwitchReadFile to R.id.imv_switch_read_file, permission.tvGo to R.id.tv_go)
        assertSame(permission.container, permission.adsShimmer.shimmerNativeLarge.parent)

        val onboarding = inflate<OnboardingBaseBinding>(R.layout.activity_onboarding)
        assertIds(onboarding.llCircle to R.id.ll_circle, onboarding.tvGetStart to R.id.tv_get_start,
            onboarding.tvSkip to R.id.tv_skip, onboarding.viewPager to R.id.view_pager2,
            onboarding.dotOne to R.id.view_1, onboarding.dotTwo to R.id.view_2,
            onboarding.dotThree to R.id.view_3, onboarding.dotFour to R.id.view_4,
            onboarding.lottieHand to R.id.lottie_hand)
        assertSame(onboarding.frAds, onboarding.shimmerLayout.shimmerLayout.parent)

        val language = inflate<LanguageBaseBinding>(R.layout.activity_language)
        assertIds(language.ivDone to R.id.iv_done, language.languageList to R.id.rcl_language)
        assertSame(language.adContainer, language.nativeLarge.shimmerNativeLarge.parent)

        val diy = inflate<ActivityDiyBinding>(R.layout.activity_diy)
        assertIds(diy.frBanner to R.id.fr_banner, diy.imgBack to R.id.img_back, diy.tvSave to R.id.tv_save,
            diy.rlCapture to R.id.rl_capture, diy.imgBackground to R.id.img_background,
            diy.stickerView to R.id.sticker_view, diy.lnBgr to R.id.ln_bgr, diy.tvBgr to R.id.tv_bgr,
            diy.viewBgr to R.id.view_bgr, diy.lnSticker to R.id.ln_sticker, diy.tvSticker to R.id.tv_sticker,
            diy.viewSticker to R.id.view_sticker, diy.lnQuotes to R.id.ln_quotes, diy.tvQuotes to R.id.tv_quotes,
            diy.viewQuotes to R.id.view_quotes, diy.viewPager to R.id.view_pager)
        assertSame(diy.rlCapture, diy.stickerView.parent)
        assertNotNull(diy.frBanner.findViewById(R.id.banner_container))

        val preview = inflate<VideoPlayerBaseBinding>(R.layout.activity_preview)
        assertIds(preview.ivBack to R.id.iv_back, preview.ivPreview to R.id.iv_preview,
            preview.playerView to R.id.player_view, preview.progressBar to R.id.progress_bar,
            preview.tvSetLockScreen to R.id.tv_set_lock_screen)
        assertSame(preview.container, preview.shimmerLayout.shimmerLayout.parent)

        val result = inflate<HomeBase>(R.layout.activity_result)
        assertIds(result.ivBack to R.id.iv_back, result.ivHome to R.id.iv_home,
            result.ivWallpaper to R.id.iv_wallpaper, result.layout to R.id.layout)
        assertSame(result.layout, result.includedBinding.root.parent)

        val resultDiy = inflate<PreviewBase>(R.layout.activity_result_diy)
        assertIds(resultDiy.imgBack to R.id.img_back, resultDiy.ivPreview to R.id.iv_preview,
            resultDiy.tvDownload to R.id.tv_download, resultDiy.tvSetWallpaper to R.id.tv_set_wallpaper)

        assertIds(inflate<VideoBase>(R.layout.activity_splash).videoView to R.id.videoView)
    }

    @Test
    fun dialogItemAndListBindingsHoldTheViewsTheirCallersName() {
        val options = inflate<HomeOptionsBaseBinding>(R.layout.dialog_option_set_wallpaper)
        assertIds(options.linearHomeScreen to R.id.linear_home_screen,
            options.linearLockScreen to R.id.linear_lock_screen,
            options.linearHomeAndLock to R.id.linear_home_and_lock)

        val rate = inflate<RateDialogBase>(R.layout.dialog_rate_app)
        assertIds(rate.imgStart1 to R.id.img_start_1, rate.imgStart2 to R.id.img_start_2,
            rate.imgStart3 to R.id.img_start_3, rate.imgStart4 to R.id.img_start_4,
            rate.imgStart5 to R.id.img_start_5, rate.tvLater to R.id.tv_later)

        assertIds(inflate<DownloadingBaseBinding>(R.layout.dialog_apply_success).tvOk to R.id.tv_ok,
            inflate<DownloadingAltBaseBinding>(R.layout.dialog_download_fail).tvOk to R.id.tv_ok,
            inflate<DownloadingBase>(R.layout.dialog_download_success).tvOk to R.id.tv_ok,
            inflate<PermissionTextBaseBinding>(R.layout.dialog_request_camera).tvOk to R.id.tv_ok,
            inflate<OkDialogBase>(R.layout.dialog_request_read_write_file).tvOk to R.id.tv_ok)

        val guide = inflate<GuideItemBaseBinding>(R.layout.item_on_boarding)
        assertIds(guide.imgGuide to R.id.img_guide, guide.tvTitle to R.id.tv_title, guide.tvSubText to R.id.tv_sub_text)

        val languageItem = inflate<LanguageItemBaseBinding>(R.layout.item_language)
        assertIds(languageItem.checkbox to R.id.checkbox_language, languageItem.imageView to R.id.img_language,
            languageItem.titleText to R.id.tv_title_language)
        assertSame(languageItem.root, languageItem.container)

        val diyItem = inflate<ItemDiyBinding>(R.layout.item_diy)
        assertIds(diyItem.ivBgr to R.id.iv_bgr, diyItem.ivView to R.id.iv_view,
            diyItem.ivViewBackground to R.id.iv_view_background)
        assertSame(diyItem.root, diyItem.card)

        val adRow = inflate<ItemAdsBinding>(R.layout.item_ads)
        assertSame(adRow.frAds, adRow.shimmerInclude.shimmerLayout.parent)
        val adPage = inflate<AdsLayoutBaseBinding>(R.layout.item_native_ads_full_screen)
        assertSame(adPage.container, adPage.adsShimmer.shimmerNativeFullscreen.parent)

        val sheet = inflate<BottomSheetLibraryPhotoBinding>(R.layout.bottom_sheet_library_photo)
        assertIds(sheet.tvCancel to R.id.tv_cancel, sheet.recyclerView to R.id.recycler_view,
            sheet.animationLoading to R.id.animation_loading, sheet.viewGallery to R.id.view_gallery)
        assertSame(sheet.javaClass, BottomSheetLibraryPhotoBinding.inflate(inflater, null, false).javaClass)

        val background = inflate<BackgroundListBase>(R.layout.fragment_bgr)
        val quotes = inflate<QuoteListBase>(R.layout.fragment_quote)
        val stickers = inflate<FragmentStickerBinding>(R.layout.fragment_sticker)
        assertIds(background.rvBackground to R.id.rv_bgr, background.progressBar to R.id.progress_bar,
            quotes.rvQuote to R.id.rv_quote, quotes.progressBar to R.id.progress_bar,
            stickers.recyclerView to R.id.recycler_view, stickers.progressBar to R.id.progress_bar,
            inflate<IconBaseBinding>(R.layout.item_photo).iconView to R.id.imgThumb)
        val item = inflate<WallpaperItemBase>(R.layout.item_wallpaper)
        assertIds(item.wallpaperImage to R.id.iv_wallpaper, item.progressBar to R.id.progress_bar)

        // the wallpaper tab's isProgress variable drives its progress bar when the bindings run
        val wallpapers = inflate<FragmentWallpaperBinding>(R.layout.fragment_wallpaper)
        assertIds(wallpapers.recyclerView to R.id.recycler_view, wallpapers.progressBar to R.id.progress_bar)
        wallpapers.isProgress = true
        assertEquals(View.VISIBLE, wallpapers.progressBar.visibility)
        wallpapers.isProgress = false
        assertEquals(View.GONE, wallpapers.progressBar.visibility)
    }

    @Test
    fun aRootFromAnotherLayoutIsRefusedWithItsTag() {
        val settingsRoot = inflater.inflate(R.layout.activity_setting, null, false)
        val error = assertThrows(IllegalArgumentException::class.java) {
            DataBinderMapperImpl().getDataBinder(null, settingsRoot, R.layout.activity_main)
        }
        assertEquals("The tag for activity_main is invalid. Received: layout/activity_setting_0", error.message)
    }
}
