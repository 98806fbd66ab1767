/*
 * Shared state of a frame extractor whose subclasses supply readTimeUs and readSampleData. The
 * base class owns a two-slot sample queue, a sample buffer and the seek bookkeeping, and reset
 * chooses between a full restart and a partial one.
 */
package unnamed;

import io.bidmachine.media3.common.ParserException;
import io.bidmachine.media3.common.util.ParsableByteArray;
import io.bidmachine.media3.extractor.ExtractorOutput;
import io.bidmachine.media3.extractor.TrackOutput;

/**
 * Sample frame extractor
 */
public abstract class SampleExtractor {
    public final SampleQueue sampleQueue;

    public ExtractorOutput extractorOutput;
    public TrackOutput trackOutput;
    public boolean seeking;
    public SampleBuffer2 sampleBuffer;
    public TimestampSeeker seeker;
    public long searchStartPosition;
    public int seekState;
    public long timeUs;
    public int sampleSize;
    public long pendingTimeUs;
    public boolean hasSample;
    public long lastTimeUs;

    public SampleExtractor() {
        this.sampleQueue = new SampleQueue(2);
        this.sampleBuffer = new SampleBuffer2(20, false);
    }

    public abstract long readTimeUs(ParsableByteArray parsableByteArray);
    public abstract boolean readSampleData(ParsableByteArray parsableByteArray, long j, SampleBuffer2 sampleBuffer2) throws ParserException;


    public void setTimeUs(long j) {
        this.timeUs = j;
    }

    /**
     * reset(true) replaces the buffer and zeroes the search position and seek state, while
     * reset(false) keeps them and sets seekState to 1; both clear timeUs and set pendingTimeUs to
     * -1.
     */
    public void reset(boolean z) {
        if (z) {
            this.sampleBuffer = new SampleBuffer2(20, false);
            this.searchStartPosition = 0;
            this.seekState = 0;
        } else {
            this.seekState = 1;
        }
        this.pendingTimeUs = -1;
        this.timeUs = 0;
    }

}
