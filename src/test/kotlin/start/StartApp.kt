/*
 * Walks the app from its launch intent through each screen it moves to by itself, printing each
 * screen's name and visible texts. Each round builds the activity from the intent, runs the main
 * looper, then lets up to 60 seconds of delayed work fire before taking the next started activity.
 * The loop ends when a round starts nothing.
 */
package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (README), not part of the test run: hosts the app as Robolectric does,
 * starts the launcher activity its manifest names, lets the main looper run with its posted
 * delays, and prints each screen the app moves to by itself with its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("== ${app.javaClass.simpleName} started")
        // A null launch intent skips the loop and goes straight to the final line.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("== ${screen.simpleName}")
            visibleTexts(activity.window.decorView).forEach { println("   $it") }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            // Pops the next intent started through the application; null ends the walk.
            intent = shadowOf(app).nextStartedActivity
        }
        println("== waiting for the user")
    }

    /**
     * Depth first: a view that is not VISIBLE hides its whole subtree, a TextView gives its text
     * unless blank, and any other leaf gives nothing.
     */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
