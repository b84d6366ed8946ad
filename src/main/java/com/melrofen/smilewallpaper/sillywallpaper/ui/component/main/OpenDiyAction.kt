/*
 * Function object opening DIYActivity from MainActivity, so navigation runs directly or via an ad
 * callback.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.main

import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DIYActivity

class OpenDiyAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.openActivity(DIYActivity::class.java, null)
    }
}
