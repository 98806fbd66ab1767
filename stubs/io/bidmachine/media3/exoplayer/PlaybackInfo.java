// Stand-in for BidMachine's bundled copy of media3's PlaybackInfo: the fields the project reads.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.exoplayer.source.MediaSource;

public final class PlaybackInfo {
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final long discontinuityStartPositionUs;
    /**
     * Media3 keeps positionUs volatile and updates it in place; here it is final.
     */
    public final long positionUs;

    public PlaybackInfo(Timeline timeline, MediaSource.MediaPeriodId periodId, long discontinuityStartPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.positionUs = positionUs;
    }
}
