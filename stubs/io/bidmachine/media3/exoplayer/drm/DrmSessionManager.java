// Stand-in for BidMachine's bundled copy of media3's DrmSessionManager: the reference to a
// session that can be released.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionManager {
    interface DrmSessionReference {
        void release();

        /** The empty reference's release: nothing is held. */
        static void a() {
        }
    }
}
