// Stand-in for Google's User Messaging Platform (UMP consent SDK; not served here): the device's
// consent information, and the consent form, which is never required here.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new ConsentInformation();
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // Shows no form and reports a dismissal with no error, while the real SDK shows a form
        // when consent is required.
        ConsentInformation.post(() -> listener.onConsentFormDismissed(null));
    }
}
