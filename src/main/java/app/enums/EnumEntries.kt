/*
 * Exposes an enum's constants array as a read-only list with ordinal-based lookups, and under Java
 * serialization replaces itself with an EnumEntriesSerialized that rebuilds it.
 */
package app.enums

import java.io.Serializable

public class EnumEntries<T : Enum<T>>(private val entries: Array<T>) :
    AbstractList<T>(),
    Serializable {
    override val size: Int
        get() = entries.size

    private fun writeReplace(): Any = EnumEntriesSerialized(entries)

    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element

    override operator fun get(index: Int): T {
        val count = size
        if (index < 0 || index >= count)
            throw IndexOutOfBoundsException("index: $index, size: $count")
        return entries[index]
    }

    /**
     * An element can only sit at its own ordinal, so one identity check replaces a scan: ordinal 2
     * matches only if entries[2] is that same constant.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
