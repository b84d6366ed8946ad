/*
 * The application class sets the static instance before Hilt's onCreate runs, then starts event
 * tracking and the app-open manager. It also offers the device language to the language screen
 * when the built-in list lacks it.
 */
package com.melrofen.smilewallpaper.sillywallpaper.app

import analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import app.di.HiltApplication
import app.language.LanguageItem
import com.ads.qts.admob.AppOpenManager
import java.util.Locale

class GlobalApp : HiltApplication() {

    override fun onCreate() {
        // Set before super.onCreate, so code run from there can already read instance.
        instance = this
        super.onCreate()
        EventTracker.getInstance().init(this)
        AppOpenManager.getInstance().init(this)
    }

    /**
     * The device language when the built-in list of the language screen lacks it, else null.
     */
    fun findSelectedLanguage(): LanguageItem? {
        val locale = Locale.getDefault()
        if (locale.language in BUILT_IN_LANGUAGES) {
            return null
        }
        // Example: a device set to ja gives the display name Japanese, because the name is always
        // given in English, with code ja.
        return LanguageItem(locale.getDisplayLanguage(Locale.ENGLISH), locale.language, false, 0)
    }

    companion object {
        // The codes of the language screen's list, in the form Locale gives them ("in" may read "id").
        private val BUILT_IN_LANGUAGES = listOf("en", "hi", "es", "fr", "pt", "ko", "de", "in")
            .map { Locale.forLanguageTag(it).language }.toSet()

        lateinit var instance: GlobalApp

        val loadingState = MutableLiveData<Boolean>()
    }
}
