/*
 * Small building blocks for stored preferences: an editor that gathers values in insertion order,
 * a boolean with a string-form flag, and a marker for null.
 */
package prefs

/** Collects preference values by key; a later put under the same key replaces the earlier value. */
class PreferenceEditor {
    val values: MutableMap<String, Any> = LinkedHashMap()

    /**
     * Takes the value before the key, and returns the value the key held before, or null if it
     * held none.
     */
    fun put(value: Any, key: String): Any? = values.put(key, value)
}

/** A stored boolean; isString marks a value kept in its quoted (string) form. */
data class BooleanValue(val value: Boolean, val isString: Boolean)

/** The stored form of a null value. */
object Absent
