// Stand-in for BidMachine's bundled copy of media3's preacquired session reference: Z released, Y the session,
// X its event dispatcher, e0 the owning manager.
package io.bidmachine.media3.exoplayer.drm;

public class d {
    public final DrmSessionEventListener.EventDispatcher X;
    public DrmSession Y;
    public boolean Z;
    public final DefaultDrmSessionManager e0;

    public d(DefaultDrmSessionManager manager, DrmSessionEventListener.EventDispatcher eventDispatcher) {
        this.e0 = manager;
        this.X = eventDispatcher;
    }
}
