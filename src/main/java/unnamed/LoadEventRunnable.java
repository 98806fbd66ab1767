/*
 * Carries one load event so it can be delivered later on whatever thread runs it. It forwards the
 * stored load info and media data to the event listener of the owner's source.
 */
package unnamed;

import android.util.Pair;

import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;

public final class LoadEventRunnable implements Runnable {
    public final int type;
    public final MediaSourceHolder owner;
    /**
     * The first element must be the window index as an Integer and the second the MediaPeriodId,
     * because run casts both.
     */
    public final Pair windowAndPeriod;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;


    public LoadEventRunnable(MediaSourceHolder mediaSourceHolder, Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        type = i;
        owner = mediaSourceHolder;
        windowAndPeriod = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        // Type 0 reports the load as canceled, and any other value reports it as completed.
        switch (type) {
            case 0:
                MediaSourceEventListener listener = owner.source.eventListener;
                Pair pair = windowAndPeriod;
                listener.onLoadCanceled(((Integer) pair.first).intValue(), (MediaSource.MediaPeriodId) pair.second, loadEventInfo, mediaLoadData);
                return;
            default:
                MediaSourceEventListener listener2 = owner.source.eventListener;
                Pair pair2 = windowAndPeriod;
                listener2.onLoadCompleted(((Integer) pair2.first).intValue(), (MediaSource.MediaPeriodId) pair2.second, loadEventInfo, mediaLoadData);
        }
    }
}
