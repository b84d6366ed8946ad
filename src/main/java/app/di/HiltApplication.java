/*
 * Application base that gets its root component from an ApplicationComponentManager; the manager's
 * supplier builds an ApplicationComponent around this application, and generatedComponent()
 * forwards to the manager.
 */
package app.di;

import androidx.annotation.CallSuper;

import appbase.BaseApplication;

import com.melrofen.smilewallpaper.sillywallpaper.app.GlobalApp;

import components.ParentComponentHolder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import java.util.Objects;

public abstract class HiltApplication extends BaseApplication implements ParentComponentHolder {

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentManagerFactory());
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag limits this block to the first onCreate call. The component is requested, and the
    // cast to GlobalApp is checked, before the base class's onCreate runs.
    if (!injected) {
      injected = true;

      GeneratedComponent component = ((GeneratedComponent) componentManager.generatedComponent());
      GlobalApp app = (GlobalApp) this;
      Objects.requireNonNull(component);
    }

    super.onCreate();
  }

  /**
   * Supplier handed to the manager; each get() builds a new ApplicationComponent bound to the
   * enclosing application instance.
   */
  public final class ComponentManagerFactory implements ComponentSupplier {
    @Override
    public Object get() {
      return new ApplicationComponent(HiltApplication.this);
    }
  }

}
