package callbacks

/** Receives dispatched events (EventDispatcher.dispatch). */
interface EventCallback
