/*
 * Declares an empty interface with no members to implement.
 */
package activities;

public interface ActivityInjector {
}
