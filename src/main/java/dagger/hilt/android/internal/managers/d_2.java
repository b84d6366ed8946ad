package dagger.hilt.android.internal.managers;

/**
 * Holds the application component: created by the supplier on first use, then the same instance.
 */
public final class d_2 {
    private final e_2 componentSupplier;
    private final Object componentLock = new Object();
    private volatile Object component;

    public d_2(e_2 componentSupplier) {
        this.componentSupplier = componentSupplier;
    }

    public Object b() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = componentSupplier.get();
                }
            }
        }
        return component;
    }
}
