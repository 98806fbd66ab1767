package unnamed;

/**
 * Tracks one period by uid and window index. lastEventTime comes from startMediaPeriodId.d, with
 * -1 meaning no value.
 */
public final class PeriodTracker {
    public final SessionTracker holder;
    public final String periodUid;
    public int windowIndex;
    public long lastEventTime;
    public boolean isCompleted;
    public boolean isLoading;
    public l53 startMediaPeriodId;

    public PeriodTracker(
      SessionTracker holder,
      String periodUid,
      int windowIndex,
      l53 startMediaPeriodId) {
      this.holder = holder;
      this.periodUid = periodUid;
      this.windowIndex = windowIndex;
      // startMediaPeriodId is kept only when a() is true; otherwise it stays null.
      lastEventTime = startMediaPeriodId == null ? -1 : startMediaPeriodId.d;
      if (startMediaPeriodId != null && startMediaPeriodId.a()) {
        this.startMediaPeriodId = startMediaPeriodId;
      }
    }

    /**
     * Tries to update the windowIndex of the period with the given timeline and returns whether the
     * window index could be updated. It's updated if the media period could be found in the new
     * timeline or can be resolved to a new window. If the window is removed, the windowIndex is set
     * to -1.
     *
     * @param oldTimeline The timeline before the change.
     * @param newTimeline The timeline after the change
     * @return Whether the media period is known in the new timeline.
     */
    public boolean updatePeriodIndex(Timeline2 oldTimeline, Timeline2 newTimeline) {
      int newWindowIndex = windowIndex;
      if (newWindowIndex < oldTimeline.o()) {
        oldTimeline.n(newWindowIndex, this.holder.periodInfoHolder);
        newWindowIndex = -1;
        // Scans the old window's periods in order, and the first uid found in the new timeline
        // decides the new window index.
        for (int newPeriodIndex =
                this.holder.periodInfoHolder.firstPeriodIndex;
            newPeriodIndex <=
              this.holder.periodInfoHolder.lastPeriodIndex;
            newPeriodIndex++) {
          int newPeriodIndexInNewWindow =
              newTimeline.b(oldTimeline.l(newPeriodIndex));
          if (newPeriodIndexInNewWindow != -1) {
            newWindowIndex =
                newTimeline
                    .f(newPeriodIndexInNewWindow, this.holder.windowInfoHolder, /* setIds= */ false)
                    .Z;
            break;
          }
        }
      } else if (newWindowIndex >= newTimeline.o()) {
        newWindowIndex = -1;
      }
      windowIndex = newWindowIndex;
      // True needs a window and, if a start id is held, its uid present in the new timeline.
      return newWindowIndex != -1
          && (startMediaPeriodId == null
              || newTimeline.b(startMediaPeriodId.a) != -1);
    }

    /**
     * Checks this period against the given event time.
     *
     * @param eventTime The current event time.
     */
    public boolean shouldKeep(za eventTime) {
      z43 mediaPeriodId = eventTime.d;
      Timeline2 eventTimeline = eventTime.b;
      // With no media period id, only window indices are compared.
      if (mediaPeriodId == null) {
        return windowIndex != eventTime.c;
      }
      if (lastEventTime == -1L) {
        return false;
      }
      // Ids with d above lastEventTime fall through to true; equal or lower ones need a start id
      // to compare against.
      if (mediaPeriodId.d <= lastEventTime) {
          if (startMediaPeriodId == null){
          return false;
          }
      
      int startMediaPeriodIndex = eventTimeline.b(startMediaPeriodId.a);
      int currentMediaPeriodIndex = eventTimeline.b(mediaPeriodId.a);
      if (mediaPeriodId.d < startMediaPeriodId.d
          || currentMediaPeriodIndex < startMediaPeriodIndex) {
        return false;
      }
      // Within the same period, ad ids compare group then ad index, while content ids compare
      // nextAdGroupIndex, where -1 means none.
      if (currentMediaPeriodIndex == startMediaPeriodIndex) {
        if (mediaPeriodId.a()) {
          int nextAdGroupIndex = mediaPeriodId.b;
          int nextAdIndexInAdGroup = mediaPeriodId.c;
          if (nextAdGroupIndex < startMediaPeriodId.b
              || (nextAdGroupIndex == startMediaPeriodId.b
                  && nextAdIndexInAdGroup <= startMediaPeriodId.c)) {
            return false;
          }
        } else {
          int nextAdGroupIndex = mediaPeriodId.e;
          if (nextAdGroupIndex != -1 && nextAdGroupIndex <= startMediaPeriodId.b) {
            return false;
          }
        }
      }      }
      return true;
    }
}
