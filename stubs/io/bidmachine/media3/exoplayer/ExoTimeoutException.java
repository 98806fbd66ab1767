// Stand-in for BidMachine's bundled copy of media3's ExoTimeoutException: which operation timed out.
package io.bidmachine.media3.exoplayer;

public final class ExoTimeoutException extends RuntimeException {
    public final int timeoutOperation;

    public ExoTimeoutException(int timeoutOperation) {
        super(timeoutOperation == 1 ? "Player release timed out." : "Player operation timed out.");
        this.timeoutOperation = timeoutOperation;
    }
}
