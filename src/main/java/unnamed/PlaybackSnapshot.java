/*
 * An immutable record of the playback state an update carries: the media3 timeline, the id of the
 * playing period, the current position, the start position of a discontinuity, and the playback
 * state. All fields are final and are set once by the constructor.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

/** The playback state an update carries: timeline, playing period and positions. */
public final class PlaybackSnapshot {
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final long discontinuityStartPositionUs;
    public final long positionUs;
    public final int playbackState;

    public PlaybackSnapshot(Timeline timeline, MediaSource.MediaPeriodId periodId, long discontinuityStartPositionUs, long positionUs, int playbackState) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.positionUs = positionUs;
        this.playbackState = playbackState;
    }
}
