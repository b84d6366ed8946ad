/*
 * A process-wide flag that starts false and resets with the process.
 */
package app.gate

/** Whether the DIY screen has been opened once this run; only later opens go through the interstitial. */
object DiyGate {
    var introShown = false
}
