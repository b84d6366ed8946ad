// Stand-in for the Facebook SDK's AppEvent (the SDK is not served here): one app event, known by
// its name.
package com.facebook.appevents;

public final class AppEvent {
    private final String name;

    public AppEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
