/*
 * Called from the sheet's camera launcher with the success flag and the URI that openCamera
 * stored.
 */
package photosheet

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DiyViewModel

/**
 * Handles the camera's answer: a shot that was taken joins the sheet's photos and is handed on
 * like a gallery pick.
 */
class TakePictureCallback {
    fun takePicture(sheet: LibraryPhotoBottomSheet, success: Boolean, uri: Uri?) {
        if (!success || uri == null) return
        // ViewModelProvider on the activity yields the same DiyViewModel instance that the sheet's
        // activityViewModels delegate uses.
        ViewModelProvider(sheet.requireActivity())[DiyViewModel::class.java]
            .addPhotos(sheet.requireContext(), listOf(uri))
        sheet.onPhotoSelected?.invoke(uri)
    }
}
