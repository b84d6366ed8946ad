/*
 * Wraps one activity component and, when asked to build, returns that component's view-model
 * factory builder, which is a new builder on each call.
 */
package app.di;

import viewmodels.ViewModelComponents;

public final class ActivityComponentDelegate extends ActivityComponentDelegateBase {
    public final ActivityComponent component;

    public ActivityComponentDelegate(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public ViewModelComponents.ViewModelFactoryBuilder buildComponent() {
        return component.viewModelBuilder();
    }
}
