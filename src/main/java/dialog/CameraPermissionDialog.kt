/*
 * A plain Dialog whose content is inflated through data binding from the camera-request layout,
 * with no parent view. Its one button closes the dialog before the callback runs.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.PermissionTextBaseBinding
import com.melrofen.smilewallpaper.sillywallpaper.R

/**
 * Explains that camera access was refused; its button runs onGoToSettings.
 */
class CameraPermissionDialog(activity: Activity, private val onGoToSettings: () -> Unit) : Dialog(activity) {
    private val binding: PermissionTextBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_request_camera, null, false)

    init {
        setContentView(binding.root)
        binding.tvOk.setOnClickListener {
            dismiss()
            // Runs after dismiss, so the dialog is already closed when the callback starts.
            onGoToSettings()
        }
    }
}
