package dagger.hilt.android.internal.managers;

import app.di.TrackNameProvider;
import viewmodelstore.SharedViewModelStore;

public final class c_2 {
    private c_2() {
    }

    public interface a_2 {
        TrackNameProvider getTrackNameProvider();
    }

    public interface c_3 {
        SharedViewModelStore getSharedViewModel();
    }
}
