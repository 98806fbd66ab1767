package unnamed;

/**
 * Resolves which timed segment list is showing at a time: events are inserted with their start
 * and end, looked up by time, and dropped once passed.
 */
public interface ViewCallback {

    boolean insertEvent(SegmentEvent event, long currentTimeUs);

    ImmutableList getSegmentAt(long timeUs);

    void discardBefore(long timeUs);

    long findPreviousEventTime(long timeUs);

    long findNextEventTime(long timeUs);

    void clear();
}
