/*
 * Holds the three enclosing components in public final fields and builds the child from the
 * activity component alone: build wraps activityComponent in a new ActivityComponentDelegate. Each
 * call returns a fresh delegate, and nothing is cached.
 */
package builders;

import app.di.ActivityComponent;
import app.di.ActivityComponentDelegate;
import app.di.ApplicationComponent;
import app.di.ServiceComponent;

/**
 * Builds a fragment's component under the components of its activity.
 */
public final class ActivityComponentBuilder {
    public final ApplicationComponent applicationComponent;
    public final ServiceComponent serviceComponent;
    public final ActivityComponent activityComponent;

    /**
     * References are stored exactly as given, with no null checks.
     */
    public ActivityComponentBuilder(ApplicationComponent applicationComponent,
            ServiceComponent serviceComponent, ActivityComponent activityComponent) {
        this.applicationComponent = applicationComponent;
        this.serviceComponent = serviceComponent;
        this.activityComponent = activityComponent;
    }

    public ActivityComponentDelegate build() {
        return new ActivityComponentDelegate(activityComponent);
    }
}
