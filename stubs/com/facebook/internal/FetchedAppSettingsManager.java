// Stand-in for the Facebook SDK's FetchedAppSettingsManager (the SDK and its settings server are
// not served here): app settings are only those the app or a test stored locally per application
// id; nothing is fetched, so forceRequery changes nothing.
package com.facebook.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FetchedAppSettingsManager {
    private static final Map<String, FetchedAppSettings> settingsByApplicationId = new ConcurrentHashMap<>();

    private FetchedAppSettingsManager() {
    }

    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequery) {
        return settingsByApplicationId.get(applicationId);
    }

    public static void setAppSettings(String applicationId, FetchedAppSettings settings) {
        settingsByApplicationId.put(applicationId, settings);
    }
}
