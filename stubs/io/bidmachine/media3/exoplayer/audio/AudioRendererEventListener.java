// Stand-in for BidMachine's bundled copy of media3's AudioRendererEventListener: its event dispatcher
// as a target of unnamed.ActionRunnable's calls, with no SDK behind it.
package io.bidmachine.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    final class EventDispatcher {
        public static void g(EventDispatcher dispatcher, String decoderName) {
        }

        public static void c(EventDispatcher dispatcher, io.bidmachine.media3.common.Format format, io.bidmachine.media3.exoplayer.DecoderReuseEvaluation evaluation) {
        }

        public static void e(EventDispatcher dispatcher, boolean skipSilenceEnabled) {
        }
    }
}
