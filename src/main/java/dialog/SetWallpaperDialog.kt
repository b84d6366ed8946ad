/*
 * A Dialog with three rows inflated through data binding. Each row maps to a fixed option number,
 * and the dialog closes before that number reaches onOption.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.HomeOptionsBaseBinding
import com.melrofen.smilewallpaper.sillywallpaper.R

/**
 * Asks where to set the wallpaper and hands the choice on: 0 lock screen, 1 home screen, 2 both.
 */
class SetWallpaperDialog(activity: Activity, private val onOption: (Int) -> Unit) : Dialog(activity) {
    private val binding: HomeOptionsBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_option_set_wallpaper, null, false)

    init {
        setContentView(binding.root)
        binding.linearLockScreen.setOnClickListener { choose(0) }
        binding.linearHomeScreen.setOnClickListener { choose(1) }
        binding.linearHomeAndLock.setOnClickListener { choose(2) }
    }

    /**
     * Shared by all three rows, so only 0, 1 or 2 ever reach onOption from here, and each tap
     * closes the dialog before the callback runs.
     */
    private fun choose(option: Int) {
        dismiss()
        onOption(option)
    }
}
