/*
 * Lists background choices and applies the tapped one to the hosting DIYActivity's preview image.
 * setupViews builds a DiyAdapter. Its click callback opens the photo picker for position 0, first
 * checking or requesting image-read permission, and for any other position loads the item's path
 * into imgBackground with Glide. observeData asks the view model to load items from the assets'
 * background folder. It then feeds the items and isLoading live data into the adapter and the
 * progress bar, so item updates are skipped while adapter is null.
 */
package app.ui.diy

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.binding.BackgroundListBase
import app.diy.DiyAdapter
import app.fragment.BaseFragment as DiyBaseFragment
import app.model.DiyItemType
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DIYActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DiyViewModel

class DiyBackgroundFragment : DiyBaseFragment<BackgroundListBase>() {
var adapter: DiyAdapter? = null

override fun getLayoutId(): Int = R.layout.fragment_bgr

override fun setupViews() {
    binding.rvBackground.setHasFixedSize(true)
    // The host is cast to DIYActivity, so hosting this fragment in any other activity throws
    // ClassCastException on click.
    adapter = DiyAdapter { item, pos ->
        val activity = requireActivity() as DIYActivity
        val path = item.path
        // The first item picks an image from the device, the others are bundled backgrounds
        if (pos == 0) {
            val launcher = activity.permissionLauncher
            // API 33 and above use READ_MEDIA_IMAGES, and older releases use
            // READ_EXTERNAL_STORAGE; when permission is missing, only the request is launched
            // here.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                    activity.openPhotoSheet()
                } else {
                    launcher.launch("android.permission.READ_MEDIA_IMAGES")
                }
            } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                activity.openPhotoSheet()
            } else {
                launcher.launch("android.permission.READ_EXTERNAL_STORAGE")
            }
        } else {
            Glide.with(activity).load(path).into(activity.binding.imgBackground)
        }
    }
    binding.rvBackground.adapter = adapter
}

/**
 * viewModels() scopes this instance to the fragment, so it is not shared with the quote fragment.
 */
val viewModel : DiyViewModel by viewModels()

override fun observeData() {
    // The folder name and its asset URI are passed together with BACKGROUND to select what the
    // view model loads.
    val assetPathBrw = "background"
    val assetUri = "file:///android_asset/background/"
    // When the fragment has no activity, loading and observing are both skipped.
    activity?.let {
        viewModel.loadData(it, assetPathBrw, assetUri, DiyItemType.BACKGROUND)
        // Observers are bound to this fragment's view, so they end with it.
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
}
