package com.melrofen.smilewallpaper.sillywallpaper.ui.component

import android.os.Looper
import app.ads.RemoteConfigFlags
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until condition holds (Glide and IO work finish on other threads). */
fun idleUntil(condition: () -> Boolean) {
    repeat(300) {
        if (condition()) return
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    fail("condition not reached")
}

/** Remote config ready with its in-app defaults (every ad flag on), or not ready (every flag off). */
fun remoteFlags(on: Boolean) {
    RemoteConfigFlags.remoteConfig = FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(RemoteConfigFlags.defaultFlags) }
    RemoteConfigFlags.initialized = on
}
