/*
 * Adapts a Kotlin lambda to AdCallback, invoking it each time onNext is called.
 */
package app.wallpaper

import app.ads.AdCallback

/** Runs the action once the full-screen ad is over (or was not shown). */
class AdActionCallback(private val action: () -> Unit) : AdCallback() {
    override fun onNext() {
        action()
    }
}
