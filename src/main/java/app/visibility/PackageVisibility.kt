/*
 * Defines a package-level access level that is not public API and normalizes to protected; its
 * shared PACKAGE instance is matched by identity.
 */
package app.visibility

import access.AccessLevel
import access.AccessLevels

internal class PackageVisibility(displayName: String, isPublicAPI: Boolean) :
    AccessLevel(displayName, isPublicAPI) {
    override val normalize: AccessLevel
        get() = AccessLevels.Protected
    override val internalDisplayName: String
        get() = "public/*package*/"

    // Only the private levels are more restrictive than package access
    override fun compareTo(visibility: AccessLevel): Int? = when {
        // Only the identical instance gives 0; a separate PackageVisibility object falls through
        // to -1.
        this === visibility -> 0
        // 1 means this level is wider than Private or PrivateToThis.
        visibility === AccessLevels.Private || visibility === AccessLevels.PrivateToThis -> 1
        else -> -1
    }

    companion object {
        val PACKAGE = PackageVisibility("package", false)
    }
}
