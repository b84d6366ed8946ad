/*
 * Stores only the enum's class when an EnumEntries is serialized, and on deserialization
 * readResolve rebuilds the list from that class's constants.
 */
package app.enums

import java.io.Serializable

internal class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    public val enumClass: Class<E>

    init {
        @Suppress("UNCHECKED_CAST")
        enumClass = entries.javaClass.componentType!! as Class<E>
    }

    private fun readResolve(): Any = EnumEntries(enumClass.enumConstants)

    public companion object {
        private const val serialVersionUID: Long = 0
    }
}
