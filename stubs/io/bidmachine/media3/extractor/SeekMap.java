// Stand-in for BidMachine's bundled copy of media3's SeekMap.
package io.bidmachine.media3.extractor;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    /** The seek points for a time: first at or before it, second after it (or first again). */
    final class SeekPoints {
        public final SeekPoint first;
        public final SeekPoint second;

        public SeekPoints(SeekPoint point) {
            this(point, point);
        }

        public SeekPoints(SeekPoint first, SeekPoint second) {
            this.first = first;
            this.second = second;
        }
    }
}
