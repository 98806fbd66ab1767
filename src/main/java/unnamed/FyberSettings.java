package unnamed;

import android.util.Log;

/** Shared helpers. */
public final class FyberSettings {
    private FyberSettings() {
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
