/*
 * Settings screen that only wires click handlers: back calls goBack, language opens
 * LanguageActivity with a flag marking the settings entry, rate either thanks a user already
 * marked as rated or starts the rating flow, share builds a plain-text ACTION_SEND intent, and the
 * privacy entry opens a web page.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.setting

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.core.os.bundleOf

import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.language.LanguageActivity

import app.binding.SettingsBase

import base.BaseActivity
import app.util.onClick

class SettingActivity : BaseActivity<SettingsBase>() {
    override fun getLayoutResId(): Int = R.layout.activity_setting

    override fun onBackPressed() = goBack()

    override fun bindListeners() {
        binding.imgBack.onClick { goBack() }
        binding.linearLanguage.onClick {
            openActivity(LanguageActivity::class.java, bundleOf("open_language_from_setting" to true))
        }
        binding.linearRate.onClick {
            // is_rate decides the branch; when it was never stored it reads as false, so the
            // rating flow starts.
            if (preferences().getBoolean("is_rate", false)) {
                Toast.makeText(this, getString(R.string.txt_thanks_you_for_rating), Toast.LENGTH_SHORT).show()
            } else {
                rateApp(this)
            }
        }
        binding.linearShare.onClick {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                // The message is the app name, the recommendation text and the store listing link,
                // each on its own line, while the subject repeats the app name.
                var shareMessage = getString(R.string.app_name) + "\n"
                shareMessage += "${getString(R.string.let_me_recommend)}\n"
                shareMessage += "https://play.google.com/store/apps/details?id=com.melrofen.smilewallpaper.sillywallpaper"
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                // The intent is handed to ShareChooserRunnable and posted on the main looper 250 ms later, so the
                // click handler returns first.
                Handler(Looper.getMainLooper()).postDelayed(ShareChooserRunnable(this, shareIntent), 250)
            } catch (e: Exception) {
                // An exception while building or posting the share is only logged, and the screen
                // stays as it was.
                e.printStackTrace()
            }
        }
        binding.linearPrivacyPolicy.onClick {
            // Opens the policy page in whichever app handles ACTION_VIEW for the URI.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/")))
        }
    }
}
