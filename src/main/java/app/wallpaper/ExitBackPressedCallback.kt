/*
 * Back-press handler, enabled from construction, that builds a fresh confirmation dialog on every
 * press.
 */
package app.wallpaper

import android.content.DialogInterface
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainActivity

/** Back on the home screen asks before leaving the app. */
class ExitBackPressedCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Confirming calls finishAffinity, which closes this activity and those below it sharing
        // its affinity. Cancel has no listener and just dismisses.
        AlertDialog.Builder(activity)
            .setMessage(R.string.exit_message)
            .setPositiveButton(R.string.exit) { _: DialogInterface, _: Int -> activity.finishAffinity() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
