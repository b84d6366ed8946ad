/*
 * Writes one typed preference value and applies it asynchronously.
 */
package app.prefs

import android.content.SharedPreferences

/** Stores value (Boolean, Int, Long, Float or String) under key. */
fun putPreference(key: String, value: Any, prefs: SharedPreferences) {
    val editor = prefs.edit()
    // Dispatch is by runtime type, so a Kotlin Double such as 1.0 throws here; pass 1.0f instead.
    // The throw comes before apply, so nothing is written.
    when (value) {
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        is String -> editor.putString(key, value)
        else -> throw IllegalArgumentException("Unsupported preference type: ${value.javaClass.name}")
    }
    editor.apply()
}
