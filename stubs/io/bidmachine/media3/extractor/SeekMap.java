// Stand-in for BidMachine's bundled copy of media3's SeekMap.
package io.bidmachine.media3.extractor;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();
}
