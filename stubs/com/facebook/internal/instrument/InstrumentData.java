// Stand-in for the Facebook SDK's InstrumentData (the SDK and its report upload are not served
// here): a crash report that save() writes to logcat under the tag "InstrumentData"; it stays on
// the device.
package com.facebook.internal.instrument;

import android.util.Log;

public final class InstrumentData {
    public enum Type {
        CrashShield
    }

    private final Throwable cause;
    private final Type type;

    private InstrumentData(Throwable cause, Type type) {
        this.cause = cause;
        this.type = type;
    }

    public void save() {
        Log.w("InstrumentData", type + " report", cause);
    }

    public static final class Builder {
        private Builder() {
        }

        public static InstrumentData build(Throwable cause, Type type) {
            return new InstrumentData(cause, type);
        }
    }
}
