/*
 * Holds the application and service components. Each build call makes a new ViewModelFactoryModule
 * from them, and ViewModelFactoryBuilder calls build on every keyed view-model request, so no
 * module is kept between requests.
 */
package viewmodelbuilder;

import app.di.ApplicationComponent;
import app.di.ServiceComponent;
import app.di.ViewModelFactoryModule;

/**
 * Builds the view-model component that holds the suppliers of the keyed view models.
 */
public final class ViewModelFactoryProvider {
    public final ApplicationComponent applicationComponent;
    public final ServiceComponent serviceComponent;

    public ViewModelFactoryProvider(ApplicationComponent applicationComponent, ServiceComponent serviceComponent) {
        this.applicationComponent = applicationComponent;
        this.serviceComponent = serviceComponent;
    }

    public ViewModelFactoryModule build() {
        return new ViewModelFactoryModule(applicationComponent, serviceComponent);
    }
}
