/*
 * Defines a protected-static access level that counts as public API and normalizes to protected;
 * it adds no compareTo of its own, so ordering comes from AccessLevel.
 */
package app.visibility

import access.AccessLevel
import access.AccessLevels

internal class ProtectedStaticVisibility(
    displayName: String,
    isPublicAPI: Boolean
) : AccessLevel(displayName, isPublicAPI) {
    override val normalize: AccessLevel
        get() = AccessLevels.Protected
    override val internalDisplayName: String
        get() = "protected/*protected static*/"

    companion object {
        val PROTECTED_STATIC = ProtectedStaticVisibility("protected_static", true)
    }
}
