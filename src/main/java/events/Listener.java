package events;

/** A listener that EventDispatcher.dispatchOn runs on a given Executor. */
public interface Listener {
}
