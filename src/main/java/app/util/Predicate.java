/*
 * Single-method test over one input; apply returns true to accept it.
 */
package app.util;

public interface Predicate<T> {
    boolean apply(T input);
}
