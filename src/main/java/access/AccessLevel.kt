/*
 * Defines visibility levels as singleton objects and ranks them in one shared table, so compareTo
 * can order two levels by subtracting their ranks. Levels that share a rank, or that are missing
 * from the table, compare as null.
 */
package access

/**
 * A declaration's visibility. compareTo gives a positive number when this level is less
 * restrictive than the other, 0 for the same level, and null when the two are not comparable.
 */
abstract class AccessLevel(val displayName: String, val isPublicAPI: Boolean) {
    open val normalize: AccessLevel
        get() = this

    open val internalDisplayName: String
        get() = displayName

    open fun compareTo(visibility: AccessLevel): Int? {
        if (this === visibility) return 0
        // The lookup uses identity equality, because the anonymous objects don't override equals.
        // A level that is not in AccessLevels.rank yields null.
        val rank = AccessLevels.rank[this] ?: return null
        val otherRank = AccessLevels.rank[visibility] ?: return null
        // Example: Internal (1) against Private (0) gives 1. Internal against Protected gives
        // null, because both rank 1.
        return if (rank == otherRank) null else rank - otherRank
    }
}

object AccessLevels {
    val Private: AccessLevel = object : AccessLevel("private", false) {}
    val PrivateToThis: AccessLevel = object : AccessLevel("private_to_this", false) {}
    val Internal: AccessLevel = object : AccessLevel("internal", false) {}
    val Protected: AccessLevel = object : AccessLevel("protected", true) {}

    internal val rank: Map<AccessLevel, Int> = mapOf(Private to 0, PrivateToThis to 0, Internal to 1, Protected to 1)
}
