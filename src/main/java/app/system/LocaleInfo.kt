/*
 * Implementations expose two read-only strings; callers cannot set either one.
 */
package app.system

/** The device's time zone id and language code. */
interface LocaleInfo {
    val timeZoneId: String
    val language: String
}
