/*
 * Opens this app's own details page in system settings as a no-argument function, so DIYActivity
 * can build and call it in one expression.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.ads.qts.admob.AppOpenManager

class AppSettingsIntentLauncher(
    private val activity: DIYActivity
) : () -> Unit {

    override fun invoke() {
        // Turned off before the settings screen is started.
        AppOpenManager.getInstance().isAppResumeEnabled = false

        with(activity) {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:" + activity.packageName)
            }.also { startActivity(it) }
        }
    }

}
