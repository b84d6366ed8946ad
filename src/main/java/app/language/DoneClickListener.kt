/*
 * Saves the selected language code, reapplies the locale, then leaves the screen.
 */
package app.language

import android.view.View
import base.BaseActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.language.LanguageActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.onboarding.OnBoardingActivity

/**
 * Done on the language screen: stores and applies the chosen language, then goes back when opened
 * from settings, else on to onboarding.
 */
class DoneClickListener(private val activity: LanguageActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no selection, nothing is saved and the screen stays.
        val language = activity.selectedLanguage ?: return
        activity.preferences().edit().putString("key_language", language.code).apply()
        // apply() updates the in-memory preferences at once, so applyLanguage reads the new code
        // back even before the disk write ends.
        BaseActivity.applyLanguage(activity)
        if (activity.openedFromSetting) {
            activity.goBack()
        } else {
            activity.openActivity(OnBoardingActivity::class.java, null)
            activity.finish()
        }
    }
}
