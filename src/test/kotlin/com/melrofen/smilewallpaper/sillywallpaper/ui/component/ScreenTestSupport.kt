/*
 * Shared helpers for the screen tests: idleUntil advances the main looper in small steps until
 * work done on other threads shows up, and remoteFlags sets the remote-config ad flag state.
 * PhotoLibrary is a provider that always answers with the same two-row cursor and records the sort
 * order each query asked for.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import app.ads.RemoteConfigFlags
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper 50 ms at a time until [condition] holds (Glide and IO work finish on other threads). */
fun idleUntil(what: String = "the screen", condition: () -> Boolean = { true }) {
    // At most 300 rounds of 50 ms looper time and a 10 ms real sleep, which is 15 s of looper time
    // and about 3 s of sleeping, before the test fails.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        // The real sleep gives background threads time to post their results to the looper.
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/** Remote config ready with its in-app defaults (every ad flag on), or not ready (every flag off). */
fun remoteFlags(on: Boolean) {
    // The defaults are the in-app flag map, so a config that counts as initialized reads every
    // flag at its default value.
    RemoteConfigFlags.remoteConfig = FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(RemoteConfigFlags.defaultFlags) }
    RemoteConfigFlags.initialized = on
}

/** The device's photo library: two images, ids 7 and 3; it takes no inserts. */
class PhotoLibrary : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // Stored so a test can check which ordering the screen asked for.
        lastSortOrder = sortOrder
        // Each row is a single long in the caller's projection; ids come back as 7 then 3 whatever
        // the sort order.
        return MatrixCursor(projection).apply { addRow(arrayOf(7L)); addRow(arrayOf(3L)) }
    }
    override fun getType(uri: Uri): String = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        var lastSortOrder: String? = null
    }
}
