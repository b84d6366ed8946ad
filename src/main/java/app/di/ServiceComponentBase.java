package app.di;

import components.ComponentHolder;
import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.c_2;
import servicecomponent.ServiceComponentInjector;

/**
 * Gathers the injector contracts that ServiceComponent must implement.
 */
public abstract class ServiceComponentBase implements ServiceComponentInjector, a_2.a_3, c_2.c_3, ComponentHolder {
}
