package dagger.hilt.android.internal.managers;

import com.facebook.login.o_2;

public final class a_2 {
    private a_2() {
    }

    public interface a_3 {
        o_2 serviceBuilder();
    }
}
