package unnamed;

/**
 * An update of the playback state: the new state, the operations it acknowledges, and any
 * position discontinuity or play-when-ready change with its reason.
 */
public final class PlaybackUpdateEvent {
    public PlaybackSnapshot playbackInfo;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyChangeReason;
    public int playWhenReadyChangeReason;

    public PlaybackUpdateEvent(PlaybackSnapshot playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
