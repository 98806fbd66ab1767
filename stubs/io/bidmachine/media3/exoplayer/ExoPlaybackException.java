// Stand-in for BidMachine's bundled copy of media3's ExoPlaybackException.
package io.bidmachine.media3.exoplayer;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
