// Stand-in for BidMachine's bundled copy of media3's DefaultDrmSession: counts its references.
package io.bidmachine.media3.exoplayer.drm;

public class b implements DrmSession {
    public int referenceCount = 1;

    @Override
    public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {
        if (referenceCount > 0) {
            referenceCount--;
        }
    }
}
