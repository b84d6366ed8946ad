/*
 * Supplies LocaleInfo values from the JVM defaults, read again on every property access.
 */
package app.system

import java.util.Locale
import java.util.TimeZone

class SystemLocaleInfo : LocaleInfo {
    override val timeZoneId: String
        get() = TimeZone.getDefault().id
    override val language: String
        get() = Locale.getDefault().language
}
