/*
 * Bridges media period callbacks to a handler: a continue-loading request posts message 3, and
 * preparation stores the period's track groups and then posts message 4.
 */
package unnamed;

import io.bidmachine.media3.exoplayer.source.MediaPeriod;
import io.bidmachine.media3.exoplayer.source.SequenceableLoader;

public final class MediaPeriodCallback implements MediaPeriod.Callback {
    public final MediaSourceCaller owner;

    public MediaPeriodCallback(MediaSourceCaller owner) {
        this.owner = owner;
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader source) {
        MediaPeriod period = (MediaPeriod) source;
        owner.handlerCallback.retriever.handler.obtainMessage(3).sendToTarget();
    }

    @Override // io.bidmachine.media3.exoplayer.source.MediaPeriod.Callback
    public void onPrepared(MediaPeriod mediaPeriod) {
        MediaPeriod mediaPeriod2 = mediaPeriod;
        // The track groups are stored in the future before message 4 is sent, so they are already
        // set by the time that message is posted.
        this.owner.handlerCallback.retriever.trackGroupsFuture.set(mediaPeriod2.getTrackGroups());
        this.owner.handlerCallback.retriever.handler.obtainMessage(4).sendToTarget();
    }
}
