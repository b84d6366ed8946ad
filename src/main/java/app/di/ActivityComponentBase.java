package app.di;

import activities.ActivityInjector;
import app.wallpaper2.ServiceInjector;
import components.ComponentHolder;
import dagger.hilt.android.internal.managers.f_2;
import fragments.FragmentInjector;
import viewmodels.ViewModelComponents;
import views.ViewInjector;

/**
 * Gathers every injector contract; each added interface must be implemented in ActivityComponent.
 */
public abstract class ActivityComponentBase implements ActivityInjector, ViewInjector, ServiceInjector, FragmentInjector, ViewModelComponents.ViewModelInjector, f_2.a_2, ComponentHolder {
}
