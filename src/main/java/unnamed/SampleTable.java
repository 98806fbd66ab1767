package unnamed;

import androidx.media3.common.Format;

/** A track's sample table: its track and the flags of each sample. */
public final class SampleTable {
    public final Track track;
    public final int[] flags;

    public SampleTable(Track track, int[] flags) {
        this.track = track;
        this.flags = flags;
    }

    /** The track: its format and the encryption box of each sample description. */
    public static final class Track {
        public final Format format;
        public final EncryptionBox[] sampleDescriptionEncryptionBoxes;

        public Track(Format format, EncryptionBox[] sampleDescriptionEncryptionBoxes) {
            this.format = format;
            this.sampleDescriptionEncryptionBoxes = sampleDescriptionEncryptionBoxes;
        }
    }
}
