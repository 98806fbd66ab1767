// Stand-in for BidMachine's bundled copy of media3's DrmSessionEventListener: its dispatcher, a target of unnamed.TaskRunnable's call, with no SDK behind it.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionEventListener {
    final class EventDispatcher {
        public static void c(EventDispatcher dispatcher, DrmSessionEventListener listener, Exception error) {
        }
    }
}
