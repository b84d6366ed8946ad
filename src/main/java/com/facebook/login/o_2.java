package com.facebook.login;

import app.di.ActivityComponent;
import app.di.ApplicationComponent;
import app.di.ServiceComponent;

/**
 * Builds an activity's component under its application and service components.
 */
public final class o_2 {
    public final ApplicationComponent applicationComponent;
    public final ServiceComponent serviceComponent;

    public o_2(ApplicationComponent applicationComponent, ServiceComponent serviceComponent) {
        this.applicationComponent = applicationComponent;
        this.serviceComponent = serviceComponent;
    }

    public ActivityComponent build() {
        return new ActivityComponent(applicationComponent, serviceComponent);
    }
}
