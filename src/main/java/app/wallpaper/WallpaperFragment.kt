/*
 * Shows a two-column grid of wallpapers fed by MainViewModel, with native ad slots placed between
 * items. setupViews builds the grid and adapter, routes item taps through an optional interstitial
 * before opening PreviewActivity, and starts loading the category named in the arguments.
 * observeData then collects the view model's item and loading flows while the fragment is at least
 * STARTED. Each incoming list passes through updateListData, which inserts empty models as ad
 * slots, and the adapter's onAdsLoaded callback fills each slot either from a cached native ad or
 * with a fresh load. The adapter field is shared by the span lookup and updateListData, and a list
 * that arrives while it is still null is dropped.
 */
package app.wallpaper

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdManager
import app.ads.AppOpenAdManager
import app.ads.BannerAds
import app.ads.NativeAdLoadCallback
import app.binding.AdContentBase
import app.binding.FragmentWallpaperBinding
import app.data.WallpaperRepository
import app.fragment.BaseFragment
import app.model.CategoryType
import app.model.WallpaperModel
import app.util.NetworkUtils
import app.util.ViewUtils
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.app.GlobalApp
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainViewModel
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.preview.PreviewActivity
import kotlinx.coroutines.launch

class WallpaperFragment : BaseFragment<FragmentWallpaperBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so each fragment instance gets its own
     * MainViewModel rather than the activity's.
     */
    private val viewModel: MainViewModel by viewModels()
    /**
     * Stays null until setupViews assigns it; the span lookup and updateListData read it only
     * through safe calls.
     */
    private var adapter: WallpaperAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper
    }

    override fun setupViews() {
        binding.recyclerView.setHasFixedSize(true)
        // Two spans per row; the lookup below lets view type 2 take both spans, so such a cell
        // fills its row alone.
        val layoutManager = GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // If the adapter is still null, every position gets span 1.
                return if (adapter?.getItemViewType(position) == 2) 2 else 1
            }
        }
        binding.recyclerView.layoutManager = layoutManager

        adapter = WallpaperAdapter().apply {
            activity = requireActivity()
            onItemClick = { item ->
                if (BannerAds.adsEnabled) {
                    // With ads enabled, the preview is not opened here;
                    // PreviewLaunchAdListener.onNext opens it once the interstitial flow, given
                    // BannerAds.onboardingRewardAd, calls back.
                    AdManager.getInstance().showInterstitial(
                        requireActivity(),
                        BannerAds.onboardingRewardAd,
                        PreviewLaunchAdListener(this@WallpaperFragment, item)
                    )
                } else {
                    // Must use the same keys, path_file and mime_file_video, as
                    // PreviewLaunchAdListener so both paths hand the activity identical extras;
                    // the mime test is an exact match, so "MP4" counts as not video.
                    val bundle = bundleOf(
                        "path_file" to item.path,
                        "mime_file_video" to ("mp4" == item.mime)
                    )
                    openActivity(PreviewActivity::class.java, bundle)
                    // Switching ads back on here means the next tap goes through the interstitial
                    // branch.
                    BannerAds.adsEnabled = true
                }
            }

            // Called by the adapter with a container and an optional inner ad view. A cached ad or
            // a bannerWidth of 3 or more shows an ad straight away; otherwise a new native ad is
            // loaded.
            onAdsLoaded = { adContainer, nativeAdContainer ->
                if (BannerAds.interstitialAdHome != null || BannerAds.bannerWidth >= 3) {
                    if (nativeAdContainer != null) {
                        AdManager.getInstance().showNative(
                            requireActivity(),
                            BannerAds.interstitialAdHome,
                            adContainer,
                            nativeAdContainer
                        )
                    } else {
                        // With no inner view supplied, a shimmer layout is inflated into the
                        // container, and its shimmerLayout becomes the view the ad is shown in.
                        val childShimmer = inflateShimmer()
                        // Clearing first leaves the shimmer as the container's only child.
                        adContainer.removeAllViews()
                        adContainer.addView(childShimmer.root)
                        AdManager.getInstance().showNative(
                            requireActivity(),
                            BannerAds.interstitialAdHome,
                            adContainer,
                            childShimmer.shimmerLayout
                        )
                    }
                } else {
                    if (nativeAdContainer != null) {
                        // HomeAdListener caches the loaded ad in BannerAds.interstitialAdHome, so
                        // slots bound afterwards take the direct-show branch above instead of
                        // loading again.
                        AppOpenAdManager.getInstance().load(
                            requireActivity(),
                            "YOUR_NATIVE_AD_UNIT_ID",
                            NativeAdLoadCallback(
                                AdManager.getInstance(),
                                HomeAdListener(adContainer),
                                R.layout.layout_native_home,
                                requireActivity(),
                                adContainer,
                                nativeAdContainer
                            )
                        )
                    } else {
                        val childShimmer = inflateShimmer()
                        adContainer.removeAllViews()
                        adContainer.addView(childShimmer.root)
                        // On failure, SmallAdListener empties the container, which also removes
                        // the shimmer added just above.
                        AppOpenAdManager.getInstance().load(
                            requireActivity(),
                            "YOUR_NATIVE_AD_UNIT_ID",
                            NativeAdLoadCallback(
                                AdManager.getInstance(),
                                SmallAdListener(adContainer),
                                R.layout.layout_native_home,
                                requireActivity(),
                                adContainer,
                                childShimmer.shimmerLayout
                            )
                        )
                    }
                }
            }
        }
        binding.recyclerView.setAdapter(adapter)

        // With no arguments, or no type_category entry, nothing is loaded from here.
        arguments?.let { args ->
            val categoryType = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable<CategoryType>("type_category")
            } else {
                args.getParcelable<Parcelable>("type_category") as? CategoryType
            }

            categoryType?.let { type ->
                when (type) {
                    CategoryType.LAYOUT_ALL -> {
                        // LAYOUT_ALL is loaded asynchronously by the view model in its own scope;
                        // the other two types are filled synchronously from WallpaperRepository.
                        viewModel.scope.launch {
                            viewModel.loadCategory(CategoryType.LAYOUT_ALL)
                        }
                    }
                    CategoryType.LAYOUT_NEWEST -> {
                        // enabled is raised before the copy and lowered after it; updateLoadingUI
                        // shows or hides progressBar from that flag.
                        viewModel.mutableEnabled.value = true
                        // The repository result is copied into a new ArrayList before being
                        // published to mutableItems.
                        val newest = ArrayList<WallpaperModel>()
                        newest.addAll(WallpaperRepository.getNewest())
                        viewModel.mutableItems.value = newest
                        viewModel.mutableEnabled.value = false
                    }
                    CategoryType.LAYOUT_POPULAR -> {
                        viewModel.mutableEnabled.value = true
                        val popular = ArrayList<WallpaperModel>()
                        popular.addAll(WallpaperRepository.getPopular())
                        viewModel.mutableItems.value = popular
                        viewModel.mutableEnabled.value = false
                    }
                }
            }
        }

        // Drives binding.isProgress independently of the view model's enabled flag, with the
        // fragment itself as lifecycle owner.
        GlobalApp.loadingState.observe(this) { aBoolean ->
            binding.isProgress = aBoolean
        }
    }

    override fun observeData() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the lifecycle drops below STARTED and
            // relaunches them on return, so no list or loading updates are applied while the
            // fragment is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow needs its own child coroutine, because collect suspends and a second
                // collect in the same coroutine would never start.
                launch {
                    viewModel.items.collect { items ->
                        updateListData(items)
                    }
                }
                launch {
                    viewModel.enabled.collect { enabled ->
                        updateLoadingUI(enabled)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the adapter's whole list on every emission rather than diffing against the previous
     * one.
     */
    private fun updateListData(items: List<WallpaperModel>) {
        val newItems = ArrayList<WallpaperModel>()
        // When online, an empty model is inserted as an ad slot before every fourth item and at the top
        if (items.size > 4 && NetworkUtils.isConnected(requireActivity())) {
            val itemCount = items.size
            for (index in 0 until itemCount) {
                // Example: 9 items A0..A8 become A0 A1 A2 A3 _ A4 A5 A6 A7 _ A8 after the loop,
                // and then _ at the front, 12 entries in all. With 4 or fewer items, or offline,
                // the list is copied with no slots.
                if (index > 0 && index % 4 == 0) {
                    newItems.add(WallpaperModel())
                }
                newItems.add(items[index])
            }
            newItems.add(0, WallpaperModel())
        } else {
            newItems.addAll(items)
        }

        adapter?.let { wallpaperAdapter ->
            wallpaperAdapter.items.clear()
            wallpaperAdapter.items.addAll(newItems)
            // A full refresh is used, since inserted slots shift every later position.
            wallpaperAdapter.notifyDataSetChanged()
        }
    }

    private fun updateLoadingUI(enabled: Boolean) {
        val progressBar = binding.progressBar
        if (enabled) {
            ViewUtils.show(progressBar)
        } else {
            ViewUtils.hide(progressBar)
        }
    }

    /**
     * Inflated with no parent and attachToRoot false, so the caller adds the root to the ad
     * container itself; the cast gives access to root and shimmerLayout.
     */
    private fun inflateShimmer(): AdContentBase {
        return DataBindingUtil.inflate(
            layoutInflater,
            R.layout.shimmer_native_small_have_media,
            null,
            false
        ) as AdContentBase
    }
}
