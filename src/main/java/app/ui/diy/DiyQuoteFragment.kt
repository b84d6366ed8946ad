/*
 * Lists quote images from assets and adds a tapped one as a sticker on the hosting DIYActivity's
 * stickerView. The click callback loads the drawable through the activity and wraps it in a
 * StickerDrawable. If the view is already laid out, it adds the sticker at once; otherwise it
 * posts a StickerPostRunnable, and it logs an error when no drawable loads. observeData loads the
 * quotes folder and binds the items and loading state to the adapter and progress bar.
 */
package app.ui.diy

import android.util.Log
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import app.fragment.BaseFragment
import app.binding.QuoteListBase
import app.diy.DiyAdapter
import app.model.DiyItemType
import app.sticker.StickerDrawable
import app.sticker.StickerPostRunnable
import app.util.ViewUtils
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DIYActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DiyViewModel
import com.melrofen.smilewallpaper.sillywallpaper.utils.custom_view.sticker.StickerView

class DiyQuoteFragment : BaseFragment<QuoteListBase>() {
var adapter: DiyAdapter? = null

override fun getLayoutId(): Int = R.layout.fragment_quote

override fun setupViews() {
    binding.rvQuote.setHasFixedSize(true)
    adapter = DiyAdapter { model, pos ->
        val activity = requireActivity() as DIYActivity
        val drawable = activity.loadAssetDrawable(model.path)
        // Holds the view when a sticker was queued or added and null otherwise, and serves only
        // the log check below.
        val stickerView: StickerView? = if (drawable != null) {
            val activityBinding = activity.binding
            val sticker = StickerDrawable(drawable)
            val view = activityBinding.stickerView
            // Add right away once laid out, otherwise wait for the layout pass
            if (ViewCompat.isLaidOut(view)) {
                view.addStickerImmediately(sticker)
            } else {
                // post queues the runnable on the view's message queue, so it runs after the
                // pending layout pass.
                view.post(StickerPostRunnable(view, sticker))
            }
            view
        } else {
            null
        }
        if (stickerView == null) {
            Log.e("DevLog", "setImageSticker drawable: null")
        }
    }
    binding.rvQuote.adapter = adapter
}

/**
 * Fragment-scoped view model, separate from DiyBackgroundFragment's instance.
 */
private val viewModel: DiyViewModel by viewModels()

override fun observeData() {
    val assetPathBrw = "quotes"
    val assetUri = "file:///android_asset/quotes/"

    // requireContext throws IllegalStateException if the fragment is detached, whereas the
    // background fragment silently skips in that case.
    viewModel.loadData(requireContext(), assetPathBrw, assetUri, DiyItemType.QUOTE)
    // Both observers use this fragment's view as lifecycle owner, so updates stop with it.
    viewModel.items.observe(viewLifecycleOwner) {
        adapter?.replaceItems(it)
    }
     viewModel.isLoading.observe(viewLifecycleOwner) {
        if (it){
            ViewUtils.show(binding.progressBar)
        }else{
            ViewUtils.hide(binding.progressBar)
        }
     }
}

}
