/*
 * Batches several decoder input samples into one buffer by appending their bytes in order. The
 * first sample sets the batch time and the key-frame flag, and lastTimeUs follows the latest one.
 * append returns false and leaves the sample out once the count limit or the byte cap is reached;
 * clear empties the batch for reuse.
 */
package unnamed;

import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class SampleBuffer extends DecoderInputBuffer {
    public long lastTimeUs;
    public int sampleCount;
    public int maxSampleCount;

    public SampleBuffer(int initialCapacity) {
        super(initialCapacity);
    }

    public final boolean append(DecoderInputBuffer sample) {
        // Encrypted, supplemental-data and end-of-stream samples are rejected by assertion, not by
        // a false return.
        Assertions.checkArgument(!sample.isEncrypted());
        Assertions.checkArgument(!sample.hasSupplementalData());
        Assertions.checkArgument(!sample.isEndOfStream());
        // Limits are checked only when the buffer already holds a sample, so the first sample is
        // always accepted, however large.
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSampleCount) {
                return false;
            }
            ByteBuffer byteBuffer = sample.data;
            if (byteBuffer != null) {
                ByteBuffer byteBuffer2 = this.data;
                if (byteBuffer2 != null) {
                    int position = byteBuffer2.position();
                    int remaining = byteBuffer.remaining();
                    // Example: with 3,000,000 bytes already written, a 100,000-byte sample gives
                    // 3,100,000, over 3,072,000, so it is refused.
                    if (position + remaining > 3072000) {
                        return false;
                    }
                }
            }
        }
        int i = this.sampleCount;
        this.sampleCount = i + 1;
        // i holds the count before the increment, so this runs for the first sample only.
        if (i == 0) {
            this.timeUs = sample.timeUs;
            if (sample.isKeyFrame()) {
                setFlags(1);
            }
        }
        ByteBuffer byteBuffer3 = sample.data;
        if (byteBuffer3 != null) {
            // The buffer is grown to fit before the put, so copying the sample's remaining bytes
            // cannot overflow it.
            ensureSpaceForWrite(byteBuffer3.remaining());
            this.data.put(byteBuffer3);
        }
        this.lastTimeUs = sample.timeUs;
        return true;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }

    @Override // io.bidmachine.media3.decoder.DecoderInputBuffer
    public final void clear() {
        super.clear();
        // Only the count is reset here; maxSampleCount and lastTimeUs keep their values.
        this.sampleCount = 0;
    }
}
