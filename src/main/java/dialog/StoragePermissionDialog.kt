/*
 * Has the same shape as the camera dialog, but is inflated from the read/write-file layout through
 * an OkDialogBase binding. Its tvOk button dismisses the dialog and then calls onGoToSettings.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.OkDialogBase
import com.melrofen.smilewallpaper.sillywallpaper.R

/**
 * Explains that photo access was refused; its button runs onGoToSettings.
 */
class StoragePermissionDialog(activity: Activity, private val onGoToSettings: () -> Unit) : Dialog(activity) {
    private val binding: OkDialogBase =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_request_read_write_file, null, false)

    init {
        setContentView(binding.root)
        binding.tvOk.setOnClickListener {
            dismiss()
            onGoToSettings()
        }
    }
}
