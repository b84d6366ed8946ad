package app.crash

import app.util.i_2
import g8.b_2
import r7.i0_2
import r7.q_2
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    /**
     * Weak keys, so marking an object ignored never keeps it alive.
     */
    val ignoredObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    var enabled = false
        set

    fun report(obj: Any, t: Throwable) {
        if (!enabled) return
        // Marked even when the report is not forwarded below.
        ignoredObjects.add(obj)
        // Reading the SDK singleton makes sure its class is initialized
        q_2.a
        if (i0_2.c()) {
            i_2.i(t)
            b_2.a_2.b(t, b_2.b_3.CrashShield).b()
        }
    }

    fun isIgnored(obj: Any): Boolean {
        return ignoredObjects.contains(obj)
    }
}
