package app.di;

import components.ComponentHolder;
import dagger.hilt.android.internal.managers.c_2;
import lifecycleinject.LifecycleInjector;

/**
 * Gathers the contracts that ApplicationComponent must implement.
 */
public abstract class ApplicationComponentBase implements GeneratedComponent, LifecycleInjector.LifecycleOwnerInjector, c_2.a_2, ComponentHolder {
}
