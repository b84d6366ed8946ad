/*
 * Keeps the application and service components and passes both, in that order, to a new
 * ActivityComponent on every build call, so each call yields a separate instance and none is
 * cached.
 */
package builders;

import app.di.ActivityComponent;
import app.di.ApplicationComponent;
import app.di.ServiceComponent;

/**
 * Builds an activity's component under its application and service components.
 */
public final class ServiceComponentBuilder {
    public final ApplicationComponent applicationComponent;
    public final ServiceComponent serviceComponent;

    public ServiceComponentBuilder(ApplicationComponent applicationComponent, ServiceComponent serviceComponent) {
        this.applicationComponent = applicationComponent;
        this.serviceComponent = serviceComponent;
    }

    public ActivityComponent build() {
        return new ActivityComponent(applicationComponent, serviceComponent);
    }
}
