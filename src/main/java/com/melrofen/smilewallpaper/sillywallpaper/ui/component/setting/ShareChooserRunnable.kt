/*
 * Wraps the given intent, unchanged, in a system chooser titled with the share string and starts
 * it from the given activity.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.setting

import android.app.Activity
import android.content.Intent
import com.melrofen.smilewallpaper.sillywallpaper.R

/** The app's share step, posted after the tap: offers the share intent in the system chooser. */
class ShareChooserRunnable(private val activity: Activity, private val intent: Intent) : Runnable {
    override fun run() {
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }
}
