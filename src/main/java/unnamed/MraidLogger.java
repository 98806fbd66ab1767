package unnamed;

import android.util.Log;

/** Debug log for the MRAID ad pieces; the message is a format string with its arguments. */
public final class MraidLogger {
    private MraidLogger() {
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }
}
