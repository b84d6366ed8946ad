/*
 * Wraps analytics logging in a process-wide singleton, and track drops events silently until init
 * runs. init keeps the application context rather than the caller's, so an activity passed in is
 * not held.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends named app events to Firebase Analytics once init has given it the application context.
 */
class EventTracker private constructor() {

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun track(params: Bundle?, eventName: String) {
        context?.let { FirebaseAnalytics.getInstance(it).logEvent(eventName, params) }
    }

    companion object {
        private val tracker = EventTracker()

        @JvmStatic
        fun getInstance(): EventTracker = tracker
    }
}
