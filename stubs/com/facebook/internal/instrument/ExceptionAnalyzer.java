// Stand-in for the Facebook SDK's ExceptionAnalyzer (the SDK is not served here): an exception
// that a crash shield caught is written to logcat under the tag "ExceptionAnalyzer".
package com.facebook.internal.instrument;

import android.util.Log;

public final class ExceptionAnalyzer {
    private ExceptionAnalyzer() {
    }

    public static void execute(Throwable throwable) {
        Log.w("ExceptionAnalyzer", "caught by crash shield", throwable);
    }
}
