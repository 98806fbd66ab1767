// Stand-in for a class of a media engine bundled by an ad SDK (its ExoPlayerImpl): the state its
// playback-info updates change.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayerImpl {
    public PlayerPlaybackInfo playbackInfo;
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingPlayWhenReadyChangeReason;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public final List<PlayerHolderSnapshot> holderSnapshots = new ArrayList<>();
    public final PlayerPeriod period = new PlayerPeriod();

    public MediaPlayerImpl(PlayerPlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /** Takes the new playback info; the listener calls of the real player are not made here. */
    public void updatePlaybackInfo(PlayerPlaybackInfo newInfo, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int ignored, boolean repeatCurrentMediaItem) {
        this.playbackInfo = newInfo;
    }
}
