/*
 * A stateless singleton: the private constructor leaves INSTANCE as the only object, shared by all
 * users.
 */
package collections;

/**
 * The shared, empty set of lifecycle-owner settings the application component hands out.
 */
public final class LifecycleOwnerHolder {
    public static final LifecycleOwnerHolder INSTANCE = new LifecycleOwnerHolder();

    private LifecycleOwnerHolder() {
    }
}
