// Stand-in for a VAST parser's debug logger, renamed into package unnamed: formats the message and
// writes it to android.util.Log.
package unnamed;

import android.util.Log;

public class DebugLog {
    public static void d(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
