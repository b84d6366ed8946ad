/*
 * A holder of a shared revenue counter and two small helpers, exposed to Java as static members
 * through JvmField and JvmStatic.
 */
package helpers

import prefs.Absent
import java.io.Reader

object RevenueTotals {
    /** Ad revenue in micros not yet reported as a 0.01 revenue event. */
    @JvmField
    var pendingRevenueMicros: Float = 0f

    /** The stored form of a nullable string: the string itself, or [Absent] for null. */
    @JvmStatic
    fun stringValue(value: String?): Any = value ?: Absent

    @JvmStatic
    fun readText(reader: Reader): String = reader.readText()
}
