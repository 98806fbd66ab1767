package unnamed;

/** When a playback event happened: the timeline, the window and the media period (or null). */
public final class PlaybackEvent {
    public final Timeline2 timeline;
    public final int windowIndex;
    public final PeriodId periodId;

    public PlaybackEvent(Timeline2 timeline, int windowIndex, PeriodId periodId) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
