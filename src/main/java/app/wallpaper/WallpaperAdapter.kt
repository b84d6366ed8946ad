/*
 * Feeds a RecyclerView with WallpaperModel items, mixing wallpaper cells and ad slots.
 * getItemViewType turns each item's type into a view type, onCreateViewHolder inflates the
 * matching layout, and bindItem fills it. Wallpaper cells load their image through Glide, and ad
 * slots pass their container to the host's onAdsLoaded callback. The host supplies activity and
 * the callbacks; without them, ad slots stay empty.
 */
package app.wallpaper

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.ads.RemoteConfigFlags

import app.binding.ItemAdsBinding as AdItemBinding
import app.binding.WallpaperItemBase

import app.model.WallpaperModel

import app.util.NetworkUtils

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.melrofen.smilewallpaper.sillywallpaper.R

import app.binding.BaseBindingAdapter

@SuppressLint("NotifyDataSetChanged")
class WallpaperAdapter : BaseBindingAdapter<WallpaperModel>() {
    var onItemClick: ((WallpaperModel) -> Unit)? = null
    /**
     * Receives each bound ad slot's container and its shimmer placeholder; if left null, the call
     * throws inside the try and the slot is cleared.
     */
    var onAdsLoaded: ((FrameLayout, ShimmerFrameLayout) -> Unit)? = null
    /**
     * Read only for the connectivity check before an ad slot is filled.
     */
    var activity: Activity? = null

    override fun getLayoutId(): Int {
        return R.layout.item_wallpaper
    }

    override fun bindClick(binding: ViewDataBinding, item: WallpaperModel, position: Int) {
        // Ad slots get no click listener; only wallpaper cells do.
        if (binding is WallpaperItemBase) {
            binding.root.setOnClickListener(
                ItemClickListener(
                    this, item
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingAdapter<WallpaperModel>.ViewHolder {
        val binding: ViewDataBinding
        // View type 2 gets the ad layout, and any other value gets the wallpaper layout.
        if (viewType == 2) {
            binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.item_ads, null, false
            )
        } else {
            binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.item_wallpaper, null, false
            )
        }
        val holder = ViewHolder(binding)
        return holder
    }

    override fun bindItem(binding: ViewDataBinding, item: WallpaperModel, position: Int) {
        if (binding is WallpaperItemBase) {
            // Animated items load pathGif instead of path, and the listener hides the progress bar
            // once loading ends.
            binding.root.context.let { context ->
                Glide.with(context).load(if (item.isGif) item.pathGif else item.path)
                    .listener(ProgressLoadListener(binding)) // Truyền binding vào ProgressLoadListener
                    .into(binding.wallpaperImage)
            }
        }
        if (binding is AdItemBinding) {
            // Clearing the slot whenever the flag or connection check fails keeps a recycled
            // holder from showing an old ad.
            if (RemoteConfigFlags.isNativeHomeEnabled() && NetworkUtils.isConnected(activity)) {
                try {
                    onAdsLoaded!!.invoke(binding.frAds, binding.shimmerInclude.shimmerLayout)

                } catch (e: Exception) {
                    // Any failure in the callback leaves the slot empty instead of crashing the
                    // bind.
                    binding.frAds.removeAllViews()
                }
            } else {
                binding.frAds.removeAllViews()
            }
        }
    }

    // View type 2 is an ad slot, 1 a wallpaper.
    override fun getItemViewType(position: Int): Int {
        // For example, an item of type 2 at position 5 gives view type 2, so item_ads is inflated
        // for it.
        return if (items[position].type == 2) {
            2
        } else {
            1
        }
    }

}
