/*
 * Root component built around the Application. It returns a shared lifecycle-owner holder
 * singleton and creates a new track-name provider, which reads resources from that Application, on
 * every call.
 */
package app.di;

import android.app.Application;

import collections.LifecycleOwnerHolder;
import collections.SetFactory;

public final class ApplicationComponent extends ApplicationComponentBase {
  public final ApplicationComponent applicationComponent = this;

  public final Application application;

  public ApplicationComponent(Application application) {
    this.application = application;
  }

  @Override
  public LifecycleOwnerHolder getLifecycleOwner() {
    int maxTableSize = SetFactory.maxTableSize;
    return LifecycleOwnerHolder.INSTANCE;
  }

  @Override
  public TrackNameProvider getTrackNameProvider() {
    return new TrackNameProvider(applicationComponent);
  }
}
