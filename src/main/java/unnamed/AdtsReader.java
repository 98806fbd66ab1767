package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ts.TsPayloadReader;

/**
 * Reads ADTS frames into samples: media3's AdtsReader. timeUs is the time of the first sample
 * after creation or seek; the tracks go to an ExtractorOutput2.
 */
public final class AdtsReader {
    public final androidx.media3.extractor.ts.AdtsReader reader;
    public long timeUs;
    public boolean packetStarted;

    /** The container MIME type is the one media3 sets itself (audio/mp4a-latm for the samples). */
    public AdtsReader(boolean exposeId3, String language, int roleFlags, String containerMimeType) {
        this.reader = new androidx.media3.extractor.ts.AdtsReader(exposeId3, language, roleFlags);
    }

    public void createTracks(ExtractorOutput2 output, TrackIdGenerator idGenerator) {
        reader.createTracks(new FrameExtractor.OutputAdapter(output), idGenerator.generator);
    }

    public void seek() {
        reader.seek();
        packetStarted = false;
    }

    /** Reads the bytes from the buffer's position to its limit. */
    public void consume(ParsableByteArray2 buffer) throws FrameParseException {
        if (!packetStarted) {
            reader.packetStarted(timeUs, TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR);
            packetStarted = true;
        }
        ParsableByteArray data = new ParsableByteArray(buffer.data, buffer.limit);
        data.setPosition(buffer.position);
        try {
            reader.consume(data);
        } catch (ParserException e) {
            throw new FrameParseException(e);
        }
        buffer.setPosition(buffer.limit);
    }
}
