/*
 * A holder that cannot be instantiated, for a nested interface that supplies a
 * LifecycleOwnerHolder on request.
 */
package lifecycleinject;

import collections.LifecycleOwnerHolder;

public final class LifecycleInjector {
    private LifecycleInjector() {
    }

    public interface LifecycleOwnerInjector {
        LifecycleOwnerHolder getLifecycleOwner();
    }
}
