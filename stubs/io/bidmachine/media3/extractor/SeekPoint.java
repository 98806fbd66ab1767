// Stand-in for BidMachine's bundled copy of media3's SeekPoint.
package io.bidmachine.media3.extractor;

public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
