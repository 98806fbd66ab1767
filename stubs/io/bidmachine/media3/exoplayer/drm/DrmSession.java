// Stand-in for BidMachine's bundled copy of media3's DrmSession.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSession {
    void release(DrmSessionEventListener.EventDispatcher eventDispatcher);
}
