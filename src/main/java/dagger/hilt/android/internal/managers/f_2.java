package dagger.hilt.android.internal.managers;

import builders.ActivityComponentBuilder;

public final class f_2 {
    private f_2() {
    }

    public interface a_2 {
        ActivityComponentBuilder fragmentComponentBuilder();
    }
}
