/*
 * Pairs a tag with a per-instance session slot and lock object, and reads the LogSessionId from
 * that slot.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

import java.util.Objects;

public final class LogSessionKey {
    public final String tag;
    public final SessionIdSlot sessionIdHolder;
    public final Object lock;

    static {
        new LogSessionKey("");
    }
    
    public LogSessionKey(String str) {
        this.tag = str;
        // The slot exists only on API 31 and above. Below that it is null, and getLogSessionId
        // throws NullPointerException.
        this.sessionIdHolder = Build.VERSION.SDK_INT >= 31 ? new SessionIdSlot() : null;
        this.lock = new Object();
    }
    
    public final synchronized LogSessionId getLogSessionId() {
        SessionIdSlot holder;
        holder = this.sessionIdHolder;
        holder.getClass();
        return (LogSessionId) holder.value;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogSessionKey)) {
            return false;
        }
        LogSessionKey logSessionKey = (LogSessionKey) obj;
        // lock is a new Object for each instance and compares by identity, so two distinct
        // instances are never equal.
        return Objects.equals(this.tag, logSessionKey.tag) && Objects.equals(this.sessionIdHolder, logSessionKey.sessionIdHolder) && Objects.equals(this.lock, logSessionKey.lock);
    }
    
    @Override
    public final int hashCode() {
        SessionIdSlot holder = this.sessionIdHolder;
        Object obj = this.lock;
        // Hashes the same three fields that equals compares.
        return Objects.hash(new Object[]{this.tag, holder, obj});
    }
}
