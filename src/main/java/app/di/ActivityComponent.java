/*
 * Activity-level component that keeps its application and service components and passes them to
 * the builders it returns. It returns a view-model factory builder keyed by two view-model class
 * names, and a fragment builder that also receives this activity component.
 */
package app.di;

import builders.ActivityComponentBuilder;
import collections.SetFactory;
import viewmodelbuilder.ViewModelFactoryProvider;
import viewmodels.ViewModelComponents;

public final class ActivityComponent extends ActivityComponentBase {
  public final ApplicationComponent applicationComponent;

  /**
   * Self-reference, handed to the fragment builder together with the two parent components.
   */
  public final ActivityComponent activityComponent = this;

  public final ServiceComponent serviceComponent;

  public ActivityComponent(ApplicationComponent applicationComponent,
      ServiceComponent serviceComponent) {

    this.applicationComponent = applicationComponent;
    this.serviceComponent = serviceComponent;
  }

  @Override
  public ViewModelComponents.ViewModelFactoryBuilder viewModelBuilder() {
    // The key set is built with size 2 from the two class-name strings, and the factory provider
    // receives both parent components; a new builder is created on each call.
    return new ViewModelComponents.ViewModelFactoryBuilder(
        SetFactory.create(2, "com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DiyViewModel", "com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainViewModel"), new ViewModelFactoryProvider(applicationComponent, serviceComponent));
  }

  @Override
  public ActivityComponentBuilder fragmentComponentBuilder() {
    return new ActivityComponentBuilder(applicationComponent, serviceComponent, activityComponent);
  }
}
