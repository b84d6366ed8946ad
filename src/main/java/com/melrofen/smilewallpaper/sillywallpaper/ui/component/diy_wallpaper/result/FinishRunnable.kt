/*
 * Shows the set-success toast, then posts the activity's finish to the main looper.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.result

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.melrofen.smilewallpaper.sillywallpaper.R

class FinishRunnable(private val activity: ResultDiyActivity) : Runnable {
    override fun run() {
        Toast.makeText(
            activity,
            activity.getString(R.string.toast_set_susccess),
            Toast.LENGTH_SHORT
        ).show()
        val handler: Handler = Handler(Looper.getMainLooper())
        // DEFAULT_CODE is 0, so finish runs on the next main-loop pass after the toast is queued.
        handler.postDelayed(
            {
                activity.finish()
            },
            ResultDiyActivity.DEFAULT_CODE.toLong()
        )
    }
}
