// Stand-in for BidMachine's logger: writes to android.util.Log.
package io.bidmachine.core;

import android.util.Log;

public final class Logger {
    private static final String TAG = "BidMachine";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    /** A debug line under tag whose text is built only when written. */
    public static void d(String tag, kotlin.jvm.functions.Function0<?> message) {
        Log.d(tag, String.valueOf(message.invoke()));
    }

    public static void w(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
