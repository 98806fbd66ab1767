package unnamed;

import androidx.media3.exoplayer.source.TrackGroupArray;

/** One sample stream of a composite media period, with the track groups it exposes once prepared. */
public class TrackSampleWrapper implements LoadableSource {
    public boolean prepared;
    public TrackGroupArray trackGroups = TrackGroupArray.EMPTY;

    /** Marks the wrapper prepared with the track groups it found. */
    public void onPrepared(TrackGroupArray trackGroups) {
        this.trackGroups = trackGroups;
        this.prepared = true;
    }

    public void assertPrepared() {
        if (!prepared) {
            throw new IllegalStateException("Sample stream wrapper is not prepared");
        }
    }
}
