package unnamed;

import android.media.metrics.LogSessionId;

/**
 * Holds one LogSessionId. PlatformCompat.emptyLogSessionId() runs once, when the class is first
 * initialized.
 */
public final class LogSessionHolder
{
    public static final int NO_SESSION;
    public final LogSessionId logSessionId;
    
    static {
        NO_SESSION = 0;
        PlatformCompat.emptyLogSessionId();
    }
    
    public LogSessionHolder(final LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
