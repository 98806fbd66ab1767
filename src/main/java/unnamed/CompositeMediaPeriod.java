package unnamed;

import androidx.media3.exoplayer.source.TrackGroupArray;

/**
 * A media period built from several sample stream wrappers. It is prepared once every wrapper has
 * prepared; its track groups are then all the wrappers' groups in order.
 */
public class CompositeMediaPeriod {
    /** Told when the period has prepared and when it wants to load more. */
    public interface Callback {
        void onPrepared(CompositeMediaPeriod period);

        void onContinueLoadingRequested(CompositeMediaPeriod period);
    }

    public final Callback callback;
    public final TrackSampleWrapper[] sampleWrappers;
    public int pendingPrepareCount;
    public TrackGroupArray trackGroups;

    public CompositeMediaPeriod(Callback callback, TrackSampleWrapper[] sampleWrappers) {
        this.callback = callback;
        this.sampleWrappers = sampleWrappers;
        this.pendingPrepareCount = sampleWrappers.length;
    }
}
