/*
 * Abstract base with no members that groups the service component's injector, builder entry point,
 * shared-view-model entry point and holder interfaces.
 */
package app.di;

import components.ComponentHolder;
import servicecomponent.ServiceComponentInjector;

public abstract class ServiceComponentBase implements ServiceComponentInjector, ServiceComponentBuilderEntryPoint, SharedViewModelEntryPoint, ComponentHolder {
}
