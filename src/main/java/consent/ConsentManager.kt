/*
 * Two asynchronous steps run in order: the consent information update, then the form. When the
 * form step finishes, the preferences are written and the listener is called.
 */
package consent

import android.app.Activity
import base.BaseActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Settles the user's ad consent through Google's User Messaging Platform: updates the consent
 * information, shows the form where it is required, stores the outcome under key_confirm_consent /
 * key_is_user_global, then tells the listener whether ads may be requested.
 */
object ConsentManager {

    interface Listener {
        /**
         * Hosts the consent form and supplies the preferences; it is read once per request.
         */
        val activity: Activity

        /**
         * Called once per request, from either the form path or the update-failure path.
         */
        fun onConsentReady(canRequestAds: Boolean)
    }

    fun requestConsent(listener: Listener) {
        val activity = listener.activity
        val information = UserMessagingPlatform.getConsentInformation(activity)
        information.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                // Written even when no form was needed; for example, NOT_REQUIRED stores
                // key_confirm_consent false and key_is_user_global true.
                BaseActivity.preferences(activity).edit()
                    .putBoolean("key_confirm_consent", information.consentStatus == ConsentInformation.ConsentStatus.OBTAINED)
                    .putBoolean("key_is_user_global", information.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED)
                    .apply()
                listener.onConsentReady(information.canRequestAds())
            }
        }, {
            // When the update fails, the form and the preferences are skipped, and the listener
            // still receives canRequestAds.
            listener.onConsentReady(information.canRequestAds())
        })
    }
}
