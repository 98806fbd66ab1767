// Stand-in for BidMachine's bundled copy of media3's DrmSessionEventListener: only its dispatcher type.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionEventListener {
    final class EventDispatcher {
    }
}
