/*
 * Records objects whose code has thrown, so callers can skip them later, and sends the error to
 * Facebook instrumentation when app-event auto-logging is on. The set holds objects weakly, so
 * entries disappear once an object is otherwise unreachable.
 */
package app.crash

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    val ignoredObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    var enabled = false
        set

    fun report(obj: Any, t: Throwable) {
        // While disabled, nothing is recorded, so isIgnored stays false for new objects.
        if (!enabled) return
        ignoredObjects.add(obj)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(t)
            InstrumentData.Builder.build(t, InstrumentData.Type.CrashShield).save()
        }
    }

    fun isIgnored(obj: Any): Boolean {
        return ignoredObjects.contains(obj)
    }
}
