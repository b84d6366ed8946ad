/*
 * Process-wide mutable flags that start as rating allowed and splash not done; nothing here resets
 * them.
 */
package rate

/**
 * Flags of the rate prompt: shouldRate lets the result screen ask once per splash run; splashDone
 * tells whether the splash has finished.
 */
object RateFlags {
    var shouldRate = true
    var splashDone = false
}
