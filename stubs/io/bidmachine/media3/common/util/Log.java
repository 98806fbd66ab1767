// Stand-in for BidMachine's bundled copy of media3's Log: writes to android.util.Log.
package io.bidmachine.media3.common.util;

public final class Log {
    private Log() {
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
