/*
 * Gates ad requests on consent and on the stored premium flag.
 */
package app.util

import android.content.Context
import base.BaseActivity
import com.google.android.ump.UserMessagingPlatform

/**
 * Whether ads may be requested: consent allows it and the user has not bought premium.
 */
object AdPolicy {

    /**
     * Both conditions must hold: with consent but is_premium true, the answer is false, and an
     * unset flag counts as not premium.
     */
    @JvmStatic
    fun isAllowed(context: Context): Boolean =
        UserMessagingPlatform.getConsentInformation(context).canRequestAds() && !isPremium(context)

    /** The stored premium flag, in the app's default preferences file. */
    @JvmStatic
    fun isPremium(context: Context): Boolean =
        BaseActivity.preferences(context).getBoolean("is_premium", false)
}
