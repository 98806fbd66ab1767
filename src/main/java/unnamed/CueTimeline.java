package unnamed;

import java.util.List;

/**
 * All index arguments and results refer to the same event-time sequence counted by
 * getEventTimeCount.
 */
public interface CueTimeline {
  /** Returns the number of event times. */
  int getEventTimeCount();

  /** Returns the event time at the given index. */
  long getEventTime(int eventIndex);

  /** Returns the index of the next event time after {@code timeUs}. */
  int getNextEventTimeIndex(long timeUs);

  /** Returns the cues at {@code timeUs}. */
  List getCues(long timeUs);
}
