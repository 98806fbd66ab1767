package unnamed;

import android.util.Log;

/** Logging helpers. */
public final class LogUtil {
    private LogUtil() {
    }

    /** Logs message and throwable at error level under tag. */
    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Logs message followed by value at info level under tag. */
    public static void info(String message, String value, String tag) {
        Log.i(tag, message + value);
    }
}
