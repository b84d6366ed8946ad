// Stand-in for Adjust SDK 4.x's Adjust entry point (the SDK and its server are not served here):
// tracked events and ad revenue go to logcat under the tag "Adjust" and stay on the device.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "trackEvent " + event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i("Adjust", "trackAdRevenue " + adRevenue);
    }
}
