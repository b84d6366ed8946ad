// Stand-in for the Facebook SDK's FetchedAppSettings (the SDK is not served here): the app
// settings the event filters read, here only the restrictive data setting (a JSON text).
package com.facebook.internal;

public final class FetchedAppSettings {
    private final String restrictiveDataSetting;

    public FetchedAppSettings(String restrictiveDataSetting) {
        this.restrictiveDataSetting = restrictiveDataSetting;
    }

    public String getRestrictiveDataSetting() {
        return restrictiveDataSetting;
    }
}
