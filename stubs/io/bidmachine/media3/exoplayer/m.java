// Stand-in for BidMachine's bundled copy of media3's ExoPlayerImplInternal: delivering a message off the playback
// thread.
package io.bidmachine.media3.exoplayer;

public class m {
    public static void d(PlayerMessage message) throws ExoPlaybackException {
        try {
            message.target.handleMessage(message.type, message.payload);
        } finally {
            message.isProcessed = true;
        }
    }
}
