// Stand-in for the Facebook SDK's FacebookSdk settings (the SDK is not served here): the
// auto-log-app-events switch, on unless the app turns it off, as in the SDK.
package com.facebook;

public final class FacebookSdk {
    /**
     * The setting is held only in memory. The SDK persists it.
     */
    private static volatile boolean autoLogAppEventsEnabled = true;

    private FacebookSdk() {
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        autoLogAppEventsEnabled = flag;
    }
}
