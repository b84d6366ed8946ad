package com.applovin.impl

import android.app.Activity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainActivity
import consent.ConsentManager

/**
 * Posted by the home screen when no consent answer is stored yet: asks for ad consent again;
 * ConsentManager stores the answer.
 */
class ow(private val mainActivity: MainActivity, private val caseId: Int) : Runnable {
    override fun run() {
        ConsentManager.requestConsent(object : ConsentManager.Listener {
            override val activity: Activity get() = mainActivity

            override fun onConsentReady(canRequestAds: Boolean) {}
        })
    }
}
