// Stand-in for BidMachine's bundled copy of media3's ExoPlaybackException.
package io.bidmachine.media3.exoplayer;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }

    public int errorCode;

    /** An unexpected runtime failure, with its error code. */
    public static ExoPlaybackException createForUnexpected(RuntimeException cause, int errorCode) {
        ExoPlaybackException exception = new ExoPlaybackException("Unexpected runtime error", cause);
        exception.errorCode = errorCode;
        return exception;
    }
}
