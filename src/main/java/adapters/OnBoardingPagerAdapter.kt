/*
 * Binds onboarding pages in a pager and chooses, for each item, between the guide layout and the
 * full-screen native-ad layout. The layout resource id doubles as the view type, so
 * onCreateViewHolder inflates straight from it, and bindItem then dispatches on the binding's
 * class.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ads.AdManager
import app.ads.BannerAds
import app.binding.AdsLayoutBinding
import app.binding.BaseBindingAdapter
import app.binding.GuideItemBinding
import app.model.GuideModel
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.onboarding.OnBoardingActivity

/**
 * The onboarding pages: a guide page (image, title, text) for each GuideModel, and the full-screen
 * native ad page (BannerAds.interstitialLockAd) for the one marked isAds.
 */
class OnBoardingPagerAdapter(private val activity: OnBoardingActivity) : BaseBindingAdapter<GuideModel>() {

    override fun getLayoutId(): Int = R.layout.item_on_boarding

    /**
     * items[position] must exist. isAds is compared to true, so a null flag counts as a guide
     * page.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].isAds == true) R.layout.item_native_ads_full_screen else getLayoutId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    /**
     * Guide text is resolved from string resource ids through the activity. The ad page shows
     * whatever BannerAds.interstitialLockAd holds at bind time; when that is null, showNative only
     * hides the shimmer.
     */
    override fun bindItem(binding: ViewDataBinding, item: GuideModel, position: Int) {
        when (binding) {
            is GuideItemBinding -> {
                binding.imgGuide.setImageResource(item.img)
                binding.tvTitle.text = activity.getString(item.title)
                binding.tvSubText.text = activity.getString(item.subText)
            }
            is AdsLayoutBinding -> AdManager.getInstance().showNative(
                activity, BannerAds.interstitialLockAd, binding.container, binding.adsShimmer.shimmerNativeFullscreen
            )
        }
    }
}
