/*
 * Contract to dispatch an event callback, and to dispatch to a listener through a given executor.
 */
package events;

import java.util.concurrent.Executor;

import callbacks.EventCallback;

public interface EventDispatcher {

    void dispatch(EventCallback event);

    void dispatchOn(Executor executor, Listener listener);
}
