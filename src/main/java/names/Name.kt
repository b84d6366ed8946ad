/*
 * Wraps one string; toString and asString both return it unchanged, not in the usual data-class
 * form.
 */
package names

/** A declaration name; equal names have equal text. */
data class Name(private val name: String) {
    fun asString(): String = name

    override fun toString(): String = name
}
