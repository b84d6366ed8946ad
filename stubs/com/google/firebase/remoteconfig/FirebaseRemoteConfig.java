// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the SDK and its server are not served
// here): it keeps the in-app defaults; a fetch reaches no server, so it completes
// with no values activated and every key reads its default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** Completes with false: no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The default for key; false when none. */
    public boolean getBoolean(String key) {
        // Only Boolean.TRUE reads as true here, while the real SDK also reads strings such as
        // "true" or "1" as true.
        return Boolean.TRUE.equals(defaults.get(key));
    }
}
