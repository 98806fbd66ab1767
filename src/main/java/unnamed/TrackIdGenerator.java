package unnamed;

import androidx.media3.extractor.ts.TsPayloadReader;

/** Track ids for a stream's readers: media3's TsPayloadReader.TrackIdGenerator. */
public final class TrackIdGenerator {
    public final TsPayloadReader.TrackIdGenerator generator;

    /** The byte is not used. */
    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement, byte unused) {
        this.generator = new TsPayloadReader.TrackIdGenerator(programNumber, firstTrackId, trackIdIncrement);
    }
}
