/*
 * Connects Android view-model creation to the component graph. fromActivity and fromFragment find
 * the application component through the Application, build an activity component from it, and
 * obtain a ViewModelFactoryBuilder. The factory that builder makes checks each requested class
 * name against its key set. A name outside the set goes to the default factory; a name inside it
 * is looked up in a freshly built module's view-model map.
 */
package viewmodels;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ActivityComponent;
import app.di.ApplicationComponent;
import app.di.ServiceComponent;
import components.ParentComponentHolder;
import providers.Provider;
import viewmodelbuilder.ViewModelFactoryProvider;

import java.util.Set;

public final class ViewModelComponents {
    private ViewModelComponents() {
    }

    /**
     * Reached from an activity component, through viewModelBuilder.
     */
    public interface ViewModelInjector {
        ViewModelFactoryBuilder viewModelBuilder();
    }

    /**
     * Reached from a fragment component, through buildComponent.
     */
    public interface ActivityViewModelInjector {
        ViewModelFactoryBuilder buildComponent();
    }

    /**
     * Makes view-model factories whose keyed view models come from the view-model component's
     * suppliers; any other class goes to the default factory it is given.
     */
    public static final class ViewModelFactoryBuilder {
        /**
         * Holds fully qualified class names, because create tests membership with
         * modelClass.getName(); simple names here would never match.
         */
        private final Set<?> keys;
        private final ViewModelFactoryProvider viewModelFactoryProvider;

        public ViewModelFactoryBuilder(Set<?> keys, ViewModelFactoryProvider viewModelFactoryProvider) {
            this.keys = keys;
            this.viewModelFactoryProvider = viewModelFactoryProvider;
        }

        /** An activity's factory, reached from the application's component through its activity component. */
        public static ViewModelProvider.Factory fromActivity(ComponentActivity activity, ViewModelProvider.Factory defaultFactory) {
            return activityComponent(activity).viewModelBuilder().build(defaultFactory);
        }

        /** A fragment's factory, reached through the fragment component of its activity's component. */
        public static ViewModelProvider.Factory fromFragment(Fragment fragment, ViewModelProvider.Factory defaultFactory) {
            // Each call builds a new activity component and a new fragment component.
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            return activityComponent(fragment.requireActivity()).fragmentComponentBuilder().build()
                    .buildComponent().build(defaultFactory);
        }

        private static ActivityComponent activityComponent(Activity activity) {
            ApplicationComponent applicationComponent =
                    (ApplicationComponent) ((ParentComponentHolder) activity.getApplication()).generatedComponent();
            // A new ServiceComponent is made on every call.
            return new ServiceComponent(applicationComponent).serviceBuilder().build();
        }

        public ViewModelProvider.Factory build(ViewModelProvider.Factory defaultFactory) {
            return new ViewModelProvider.Factory() {
                @NonNull
                @Override
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                    // For example, MainViewModel is served here only if the set holds its full
                    // class name; any class outside the set never touches the view-model module.
                    if (!keys.contains(modelClass.getName())) {
                        return defaultFactory.create(modelClass, extras);
                    }
                    // The module is rebuilt for every keyed request, and the map's value is cast
                    // to Provider before get supplies the instance.
                    Provider<?> supplier =
                            (Provider<?>) viewModelFactoryProvider.build().viewModelMap().get(modelClass.getName());
                    // cast checks the supplied object against the requested class and throws
                    // ClassCastException if the supplier returns some other type.
                    return modelClass.cast(supplier.get());
                }
            };
        }
    }
}
