/*
 * Holds a fixed-size array of track encryption boxes, all null until filled, along with a current
 * format and two index counters. The sample index starts at zero.
 */
package unnamed;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.extractor.mp4.TrackEncryptionBox;

public final class TrackEncryptionTable {
    public final TrackEncryptionBox[] trackEncryptionBoxes;
    public Format format;
    public int currentIndex;
    public int sampleIndex;

    public TrackEncryptionTable(int count) {
        this.trackEncryptionBoxes = new TrackEncryptionBox[count];
        this.sampleIndex = 0;
    }
}
