// Stand-in for BidMachine's bundled copy of media3's DecoderCounters.
package io.bidmachine.media3.exoplayer;

public final class DecoderCounters {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
}
