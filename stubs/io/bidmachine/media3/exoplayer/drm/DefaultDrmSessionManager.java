// Stand-in for BidMachine's bundled copy of media3's DefaultDrmSessionManager: hands out sessions and keeps
// the preacquired references.
package io.bidmachine.media3.exoplayer.drm;

import android.os.Looper;

import io.bidmachine.media3.common.Format;

import java.util.HashSet;
import java.util.Set;

public class DefaultDrmSessionManager {
    public int prepareCallsCount;
    public Looper playbackLooper;
    public final Set<d> preacquiredSessionReferences = new HashSet<>();

    public DrmSession acquireSession(Looper playbackLooper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        return new b();
    }
}
