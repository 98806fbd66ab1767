package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.metadata.icy.IcyHeaders;

/**
 * The state of a progressive media period that its seek-map update sets: the seek map, duration,
 * live flag and data type, and whether preparation has finished.
 */
public final class ProgressivePeriod {
    /** Hears the duration, seekability and liveness of the source. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public final Listener listener;
    public final IcyHeaders headerInfo;
    public final boolean lengthKnown;
    public SeekMap seekMap;
    public long durationUs = -9223372036854775807L;
    public boolean isLive;
    public int dataType = 1;
    public boolean prepared;

    public ProgressivePeriod(Listener listener, IcyHeaders headerInfo, boolean lengthKnown) {
        this.listener = listener;
        this.headerInfo = headerInfo;
        this.lengthKnown = lengthKnown;
    }

    /** Preparation finishes once a seek map is known. */
    public void maybeFinishPrepare() {
        if (this.prepared || this.seekMap == null) {
            return;
        }
        this.prepared = true;
    }
}
