package app.wallpaper2

import androidx.activity.OnBackPressedCallback
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainActivity

/** Back on the home screen leaves the app. */
class ExitBackPressedCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finishAffinity()
    }
}
