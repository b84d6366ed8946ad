/*
 * Defines a combined protected-and-package access level that counts as public API and normalizes
 * to protected, with compareTo returning null where no ordering exists.
 */
package app.visibility

import access.AccessLevel
import access.AccessLevels

internal class ProtectedAndPackageVisibility(displayName: String, isPublicAPI: Boolean) :
    AccessLevel(displayName, isPublicAPI) {
    override val normalize: AccessLevel
        get() = AccessLevels.Protected
    override val internalDisplayName: String
        get() = "protected/*protected and package*/"

    // Not comparable with internal; only the private levels are more restrictive
    override fun compareTo(visibility: AccessLevel): Int? = when {
        // Equality uses ==, not identity as in PackageVisibility.
        this == visibility -> 0
        // Null tells callers the two levels cannot be ordered, so neither is treated as wider.
        visibility === AccessLevels.Internal -> null
        visibility === AccessLevels.Private || visibility === AccessLevels.PrivateToThis -> 1
        else -> -1
    }

    companion object {
        val PROTECTED_AND_PACKAGE = ProtectedAndPackageVisibility("protected_and_package", true)
    }
}
