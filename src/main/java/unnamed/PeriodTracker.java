package unnamed;

/**
 * Tracks one period by uid and window index. lastEventTime comes from
 * startMediaPeriodId.sequenceNumber, with -1 meaning no value.
 */
public final class PeriodTracker {
    public final SessionTracker holder;
    public final String periodUid;
    public int windowIndex;
    public long lastEventTime;
    public boolean isCompleted;
    public boolean isLoading;
    public BasePeriodId startMediaPeriodId;

    public PeriodTracker(
      SessionTracker holder,
      String periodUid,
      int windowIndex,
      BasePeriodId startMediaPeriodId) {
      this.holder = holder;
      this.periodUid = periodUid;
      this.windowIndex = windowIndex;
      // startMediaPeriodId is kept only when isAd() is true; otherwise it stays null.
      lastEventTime = startMediaPeriodId == null ? -1 : startMediaPeriodId.sequenceNumber;
      if (startMediaPeriodId != null && startMediaPeriodId.isAd()) {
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
      if (newWindowIndex < oldTimeline.getWindowCount()) {
        oldTimeline.getWindow(newWindowIndex, this.holder.periodInfoHolder);
        newWindowIndex = -1;
        // Scans the old window's periods in order, and the first uid found in the new timeline
        // decides the new window index.
        for (int newPeriodIndex =
                this.holder.periodInfoHolder.firstPeriodIndex;
            newPeriodIndex <=
              this.holder.periodInfoHolder.lastPeriodIndex;
            newPeriodIndex++) {
          int newPeriodIndexInNewWindow =
              newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(newPeriodIndex));
          if (newPeriodIndexInNewWindow != -1) {
            newWindowIndex =
                newTimeline
                    .getPeriod(newPeriodIndexInNewWindow, this.holder.windowInfoHolder, /* setIds= */ false)
                    .windowIndex;
            break;
          }
        }
      } else if (newWindowIndex >= newTimeline.getWindowCount()) {
        newWindowIndex = -1;
      }
      windowIndex = newWindowIndex;
      // True needs a window and, if a start id is held, its uid present in the new timeline.
      return newWindowIndex != -1
          && (startMediaPeriodId == null
              || newTimeline.getIndexOfPeriod(startMediaPeriodId.uid) != -1);
    }

    /**
     * Checks this period against the given event time.
     *
     * @param eventTime The current event time.
     */
    public boolean shouldKeep(PlaybackEvent eventTime) {
      BasePeriodId mediaPeriodId = eventTime.periodId;
      Timeline2 eventTimeline = eventTime.timeline;
      // With no media period id, only window indices are compared.
      if (mediaPeriodId == null) {
        return windowIndex != eventTime.windowIndex;
      }
      if (lastEventTime == -1L) {
        return false;
      }
      // Ids with a sequenceNumber above lastEventTime fall through to true; equal or lower ones need a start id
      // to compare against.
      if (mediaPeriodId.sequenceNumber <= lastEventTime) {
          if (startMediaPeriodId == null){
          return false;
          }
      
      int startMediaPeriodIndex = eventTimeline.getIndexOfPeriod(startMediaPeriodId.uid);
      int currentMediaPeriodIndex = eventTimeline.getIndexOfPeriod(mediaPeriodId.uid);
      if (mediaPeriodId.sequenceNumber < startMediaPeriodId.sequenceNumber
          || currentMediaPeriodIndex < startMediaPeriodIndex) {
        return false;
      }
      // Within the same period, ad ids compare group then ad index, while content ids compare
      // nextAdGroupIndex, where -1 means none.
      if (currentMediaPeriodIndex == startMediaPeriodIndex) {
        if (mediaPeriodId.isAd()) {
          int nextAdGroupIndex = mediaPeriodId.adGroupIndex;
          int nextAdIndexInAdGroup = mediaPeriodId.adIndex;
          if (nextAdGroupIndex < startMediaPeriodId.adGroupIndex
              || (nextAdGroupIndex == startMediaPeriodId.adGroupIndex
                  && nextAdIndexInAdGroup <= startMediaPeriodId.adIndex)) {
            return false;
          }
        } else {
          int nextAdGroupIndex = mediaPeriodId.nextAdGroupIndex;
          if (nextAdGroupIndex != -1 && nextAdGroupIndex <= startMediaPeriodId.adGroupIndex) {
            return false;
          }
        }
      }      }
      return true;
    }
}
