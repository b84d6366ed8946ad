/*
 * Double-checked locking around a sentinel: instance must hold UNINITIALIZED and provider must be
 * set before the first get, and the first thread to find the sentinel under the lock fills
 * instance.
 */
package caching;

import providers.Provider;

/**
 * Asks its provider once and then returns that same instance.
 */
public final class CachingProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance;
    public volatile Provider<T> provider;

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, so a thread that waited does not ask the provider a
                // second time.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
