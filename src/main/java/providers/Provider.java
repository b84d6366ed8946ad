/*
 * A generic supplier: each get call returns a T, chosen by the implementation.
 */
package providers;

public interface Provider<T> {
    T get();
}
