/*
 * Declares no members, so implementing it adds only the type itself.
 */
package fragments;

public interface FragmentInjector {
}
