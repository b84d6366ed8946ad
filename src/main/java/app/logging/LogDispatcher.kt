package app.logging

/**
 * Listener calls may receive a null message and any number of nullable arguments.
 */
object LogDispatcher {
    abstract class Listener {
        abstract fun log(message: String?, vararg args: Any?)
    }

    /**
     * Forwards every call to each registered listener, giving each one its own copy of the arguments.
     */
    class MulticastListener : Listener() {
        override fun log(message: String?, vararg args: Any?) {
            // The volatile array is read once per call, so replacing it mid-broadcast doesn't
            // affect this loop.
            for (listener in listeners) {
                listener.log(message, *args)
            }
        }
    }

    val broadcaster: MulticastListener = MulticastListener()

    init {
        ThreadLocal<String>()
        ArrayList<Listener>()
    }

    @Volatile
    var listeners: Array<Listener> = emptyArray()
}
