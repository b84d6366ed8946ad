/*
 * Holds the fid and auth token together as one value, and either may be null.
 */
package installation

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
