package unnamed;

import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's record of playback-state updates: the state applied last, the operations still
 * waiting for an acknowledgement, a discontinuity waiting to be reported, the masked window
 * position, and the playlist items. The real player in VideoPlayerRef keeps its own record; this
 * one is what TaskDispatcher kind 16 works on.
 */
public class PlaybackInfoTracker {
    public PlaybackSnapshot playbackInfo;
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public final List<SourceHolderSnapshot> holderSnapshots = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();

    public PlaybackInfoTracker(PlaybackSnapshot playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /** Applies a new state. */
    public void updatePlaybackInfo(PlaybackSnapshot newInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        this.playbackInfo = newInfo;
    }
}
