package unnamed;

import android.util.SparseArray;

import androidx.media3.common.C;
import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * The state of a Matroska (EBML) parse: the tracks found, the track entry being read, the cue
 * points, and the block being split into samples. {@link ViewListenerAdapter} handles its
 * elements and calls the helpers here.
 */
public final class MkvExtractor {
    public final ByteBufferReader varintReader = new ByteBufferReader();
    public final SparseArray<MkvTrack> tracks = new SparseArray<>();
    public final ScratchBuffer seekIdScratch = new ScratchBuffer(4);
    public final ScratchBuffer blockHeaderScratch = new ScratchBuffer(4);
    public final ScratchBuffer blockAdditionalData = new ScratchBuffer();

    public MkvTrack currentTrack;

    public long segmentContentPosition = C.INDEX_UNSET;
    public long timecodeScale = C.TIME_UNSET;
    public long discardPaddingNs;

    public int seekEntryId = C.INDEX_UNSET;
    public long seekEntryPosition = C.INDEX_UNSET;

    public LongArray cueTimesUs;
    public LongArray cueClusterPositions;
    public boolean cueClusterPositionSeen;

    public long clusterTimecodeUs = C.TIME_UNSET;

    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs;
    public int blockSampleIndex;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;

    public void assertInTrackEntry(int id) throws ContainerParseException {
        if (currentTrack == null) {
            throw ContainerParseException.malformed(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    public void assertInCues(int id) throws ContainerParseException {
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw ContainerParseException.malformed(null, "Element " + id + " must be in a Cues");
        }
    }

    /** Timecodes are in timecodeScale units (nanoseconds each); this gives microseconds. */
    public long scaleTimecodeToUs(long unscaledTimecode) throws ContainerParseException {
        if (timecodeScale == C.TIME_UNSET) {
            throw ContainerParseException.malformed(null, "Can't scale timecode prior to timecodeScale being set.");
        }
        return Util.scaleLargeTimestamp(unscaledTimecode, timecodeScale, 1000);
    }

    /** Makes sure the block header buffer holds at least requiredLength bytes, reading the rest. */
    public void readScratch(ExtractorInput input, int requiredLength) throws IOException {
        ScratchBuffer scratch = blockHeaderScratch;
        if (scratch.limit >= requiredLength) {
            return;
        }
        if (scratch.data.length < requiredLength) {
            scratch.ensureCapacity(Math.max(scratch.data.length * 2, requiredLength));
        }
        input.readFully(scratch.data, scratch.limit, requiredLength - scratch.limit);
        scratch.limit = requiredLength;
    }

    /**
     * Writes one sample of {@code size} bytes to the track's output, behind the track's stripped
     * header bytes when it has them, and returns how many bytes the sample has in the output.
     */
    public int writeSampleData(ExtractorInput input, MkvTrack track, int size, boolean isBlockGroup)
            throws IOException {
        int written = 0;
        byte[] stripped = track.sampleStrippedBytes;
        if (stripped != null && stripped.length > 0) {
            track.output.sampleData(new ParsableByteArray(stripped), stripped.length);
            written += stripped.length;
        }
        int remaining = size;
        while (remaining > 0) {
            int read = track.output.sampleData(input, remaining, false);
            remaining -= read;
            written += read;
        }
        return written;
    }

    public void commitSampleToOutput(MkvTrack track, long timeUs, int flags, int size, int offset) {
        track.output.sampleMetadata(timeUs, flags, size, offset, track.encryptionInfo);
        track.lastSampleTimeUs = timeUs;
    }
}
