package unnamed;

/** An analytics listener's state: the video format update it is waiting to report. */
public class PlayerState implements PlaybackAnalyticsListener {
    public MultiModeHolder multiModeHolder;
}
