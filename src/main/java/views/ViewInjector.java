/*
 * Declares an empty marker interface with no methods to implement.
 */
package views;

public interface ViewInjector {
}
