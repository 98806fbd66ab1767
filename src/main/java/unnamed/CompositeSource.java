package unnamed;

import android.os.Handler;

/**
 * A media source made of child sources (media3's CompositeMediaSource): a child's ids, times and
 * window indices are mapped to its own, and a prepared child reports its timeline at once.
 */
public abstract class CompositeSource implements ChildSource {
    public MediaTransferListener mediaTransferListener;
    public Handler eventHandler;

    public abstract PeriodId mapPeriodId(Object childSourceId, PeriodId mediaPeriodId);

    public abstract long mapTime(Object childSourceId, long timeMs);

    public abstract int mapWindowIndex(Object childSourceId, int windowIndex);

    public abstract void onChildSourceRefreshed(Object childSourceId, ChildSource mediaSource, Timeline2 newTimeline);

    public abstract void prepareSourceInternal(MediaTransferListener mediaTransferListener);

    public void prepareChildSource(Object childSourceId, ChildSource mediaSource) {
        onChildSourceRefreshed(childSourceId, mediaSource, mediaSource.getTimeline());
    }
}
