// Stand-in for a class of a media engine bundled by an ad SDK (its playback-info update).
package unnamed;

public final class PlayerInfoUpdate {
    public PlayerPlaybackInfo playbackInfo;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyChangeReason;
    public int playWhenReadyChangeReason;

    public PlayerInfoUpdate(PlayerPlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
