// Stand-in for a class of a media engine bundled by an ad SDK (its PlaybackInfo).
package unnamed;

public final class PlayerPlaybackInfo {
    public final PlayerTimeline timeline;
    public final PlayerPeriodId periodId;
    public final long discontinuityStartPositionUs;
    public final long positionUs;

    public PlayerPlaybackInfo(PlayerTimeline timeline, PlayerPeriodId periodId, long discontinuityStartPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.positionUs = positionUs;
    }
}
