package androidx.fragment.app

import android.app.Activity
import android.content.Intent
import com.melrofen.smilewallpaper.sillywallpaper.R

/** The app's share step, posted after the tap: offers the share intent in the system chooser. */
class i_2(private val caseId: Int, private val activity: Activity, private val intent: Intent) : Runnable {
    override fun run() {
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }
}
