/*
 * Service-level component that links to the application component and reaches one shared
 * view-model store through a caching provider that wraps a factory. getSharedViewModel reads the
 * store through that provider, and serviceBuilder passes both components on to a new builder.
 */
package app.di;

import builders.ServiceComponentBuilder;
import caching.CachingProvider;
import providers.Provider;
import viewmodels.SavedStateViewModelStore;
import viewmodelstore.SharedViewModelStore;

public final class ServiceComponent extends ServiceComponentBase {
  public final ApplicationComponent applicationComponent;

  public final ServiceComponent serviceComponent = this;

  public final Provider<SharedViewModelStore> viewModelProvider;

  public ServiceComponent(ApplicationComponent applicationComponent) {

    this.applicationComponent = applicationComponent;
    ViewModelStoreFactory<SharedViewModelStore> factory = new ViewModelStoreFactory<>();
    CachingProvider<SharedViewModelStore> cachingProvider = new CachingProvider<>();
    // Starts the provider in its UNINITIALIZED state with the factory as its source, before it is
    // stored as the component's view-model provider.
    cachingProvider.instance = CachingProvider.UNINITIALIZED;
    cachingProvider.provider = factory;
    this.viewModelProvider = cachingProvider;
  }

  @Override
  public ServiceComponentBuilder serviceBuilder() {
    return new ServiceComponentBuilder(applicationComponent, serviceComponent);
  }

  @Override
  public SharedViewModelStore getSharedViewModel() {
    return viewModelProvider.get();
  }

  /**
   * Factory whose get() creates a new SavedStateViewModelStore and casts it to T without a check;
   * here T is only used as SharedViewModelStore.
   */
  public static final class ViewModelStoreFactory<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      return (T) new SavedStateViewModelStore();
    }
  }
}
