package unnamed;

import android.media.metrics.LogSessionId;

/** Platform values that depend on the API level. */
public final class PlatformCompat {
    private PlatformCompat() {
    }

    /** The platform's id for "no log session" (API 31). */
    public static LogSessionId emptyLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }
}
