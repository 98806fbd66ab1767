package unnamed;

import android.media.metrics.LogSessionId;

/** The log session id of a player on API 31 and above; none until one is set. */
public final class SessionIdSlot {
    public Object value = LogSessionId.LOG_SESSION_ID_NONE;
}
