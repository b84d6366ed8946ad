/*
 * Shows a list of sticker assets and, when one is tapped, loads its drawable through the hosting
 * activity and places it on that activity's sticker view. setupViews builds the adapter whose
 * click callback places the sticker. observeData starts the asset load and feeds the resulting
 * items and loading flag into the adapter and the progress bar.
 */
package app.ui.diy

import android.util.Log
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import app.binding.FragmentStickerBinding as StickerBinding
import app.diy.DiyAdapter
import app.fragment.BaseFragment as BindingFragment
import app.model.DiyItemType
import app.sticker.StickerDrawable
import app.sticker.StickerPostRunnable
import app.util.ViewUtils
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DIYActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DiyViewModel
import com.melrofen.smilewallpaper.sillywallpaper.utils.custom_view.sticker.StickerView

class StickerFragment : BindingFragment<StickerBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_sticker
    private val viewModel: DiyViewModel by viewModels()
    private var stickerAdapter: DiyAdapter? = null
    override fun setupViews() = with(binding.recyclerView) {
        setHasFixedSize(true)

        stickerAdapter = DiyAdapter { item, _ ->
            val activity =
                requireActivity() as DIYActivity
            val drawable = activity.loadAssetDrawable(item.path)
            var stickerView: StickerView? = null
            if (drawable != null) {
                val sc = StickerDrawable(drawable)
                stickerView = activity.binding.stickerView
                // Before its first layout the view has no size, so the sticker is added later from
                // a posted runnable that runs after layout.
                if (ViewCompat.isLaidOut(stickerView)) {
                    stickerView.addSticker(sc)
                } else {
                    stickerView.post(StickerPostRunnable(stickerView, sc))
                }
            }

            // This stays null only when the drawable failed to load, so only that case is logged.
            if (stickerView == null) {
                Log.e("AppLog", "setImageSticker drawable: " + "null")
            }
        }
        adapter = stickerAdapter
    }

    override fun observeData() = with(viewModel) {
        loadData(requireContext(), "sticker", "file:///android_asset/sticker/", DiyItemType.STICKER)
        items.observe(viewLifecycleOwner) {
            // The safe call skips the update if setupViews has not yet created the adapter.
            stickerAdapter?.replaceItems(it)
        }
        isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) ViewUtils.show(binding.progressBar)
            else ViewUtils.hide(binding.progressBar)
        }
    }
}
