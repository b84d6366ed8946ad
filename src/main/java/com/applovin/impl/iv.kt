package com.applovin.impl

import app.ads.AdCallback
import com.ads.qts.admob.AppOpenManager
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.splash.SplashActivity

/**
 * Resume path of the app-open splash: shows the held app-open ad through the manager, then
 * callback.onNext (at once when none is held). caseId, the caller's step number, is not needed.
 */
class iv(
    private val manager: AppOpenManager,
    private val activity: SplashActivity,
    private val callback: AdCallback,
    private val caseId: Int
) : Runnable {
    override fun run() {
        manager.showSplashAd(activity, callback)
    }
}
