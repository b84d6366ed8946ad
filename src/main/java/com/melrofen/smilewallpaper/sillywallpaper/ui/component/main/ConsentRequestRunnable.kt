/*
 * Runs the consent request with the home activity as the form's host. onConsentReady is empty, so
 * this screen does nothing further once the answer arrives.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.main

import android.app.Activity
import consent.ConsentManager

/**
 * Posted by the home screen when no consent answer is stored yet: asks for ad consent again;
 * ConsentManager stores the answer.
 */
class ConsentRequestRunnable(private val mainActivity: MainActivity) : Runnable {
    override fun run() {
        ConsentManager.requestConsent(object : ConsentManager.Listener {
            override val activity: Activity get() = mainActivity

            override fun onConsentReady(canRequestAds: Boolean) {}
        })
    }
}
