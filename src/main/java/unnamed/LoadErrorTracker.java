package unnamed;

/** A playback listener that records whether a load error was reported (state 1). */
public class LoadErrorTracker implements PlaybackEventListener {
    public int loadErrorState;
}
