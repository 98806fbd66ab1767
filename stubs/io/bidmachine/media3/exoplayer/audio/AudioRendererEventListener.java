// Stand-in for BidMachine's bundled copy of media3's AudioRendererEventListener: its event dispatcher
// as a target of unnamed.ActionRunnable's calls, with no SDK behind it.
package io.bidmachine.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    final class EventDispatcher {
        public static void g(EventDispatcher dispatcher, String decoderName) {
        }

        public static void e(EventDispatcher dispatcher, boolean skipSilenceEnabled) {
        }
    }
}
