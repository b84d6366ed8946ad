/*
 * Abstract base with no members that gathers every injector, entry-point and holder interface the
 * activity component must implement into one type.
 */
package app.di;

import activities.ActivityInjector;
import app.wallpaper.ServiceInjector;
import components.ComponentHolder;
import fragments.FragmentInjector;
import viewmodels.ViewModelComponents;
import views.ViewInjector;

public abstract class ActivityComponentBase implements ActivityInjector, ViewInjector, ServiceInjector, FragmentInjector, ViewModelComponents.ViewModelInjector, FragmentComponentBuilderEntryPoint, ComponentHolder {
}
