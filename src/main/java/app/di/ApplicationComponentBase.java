/*
 * Abstract base with no members that joins the application component's injector, entry-point and
 * holder interfaces.
 */
package app.di;

import components.ComponentHolder;
import lifecycleinject.LifecycleInjector;

public abstract class ApplicationComponentBase implements GeneratedComponent, LifecycleInjector.LifecycleOwnerInjector, TrackNameProviderEntryPoint, ComponentHolder {
}
