/*
 * One shared instance; only toString is overridden, so equality is by identity.
 */
package lang

/** The single "no value" result, as kotlin.Unit. */
object KotlinUnit {
    override fun toString(): String = "kotlin.Unit"
}
