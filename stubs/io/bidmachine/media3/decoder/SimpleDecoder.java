// Stand-in for BidMachine's bundled copy of media3's SimpleDecoder: the decode loop its thread runs.
package io.bidmachine.media3.decoder;

public abstract class SimpleDecoder {
    public abstract void run();
}
