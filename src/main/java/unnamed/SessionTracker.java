/*
 * Keeps one PeriodTracker per playback session in sessions, keyed by a generated id, and points
 * currentSessionId at the session of the latest event. findOrAddSession picks the best matching
 * tracker or creates one. The three synchronized methods all go through it under the instance
 * lock. updateSession marks trackers as loading, and when the event's tracker is the current one
 * it reports that tracker once to listener.onSessionActivated. It requires a non-null listener.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class SessionTracker {

    public static final SessionIdSupplier sessionIdGenerator = new SessionIdSupplier(1);
    public static final Random random = new Random();
    public final TimelineWindow periodInfoHolder = new TimelineWindow();
    /**
     * A scratch Period reused by every getPeriod call here. Its contents are valid only until the
     * next call, and the synchronized methods keep those calls apart.
     */
    public final Period windowInfoHolder = new Period();
    public final HashMap sessions = new HashMap();
    public Timeline2 timeline = Timeline2.EMPTY;
    public String currentSessionId;
    public SessionListener listener;

    /**
     * Returns the matching tracker with the smallest lastEventTime, treating -1 as best. When
     * periodId is null, a match needs the same window. Otherwise it needs the same sequence, ad
     * group and ad index as the tracker's start id; a tracker without a start id needs a non-ad
     * period whose sequence equals its lastEventTime.
     */
    public final PeriodTracker findOrAddSession(int windowIndex, PeriodId periodId) {
        HashMap hashMap = this.sessions;
        PeriodTracker bestMatch = null;
        long bestSequence = Long.MAX_VALUE;
        for (PeriodTracker candidate : (Collection<PeriodTracker>) hashMap.values()) {
            BasePeriodId startPeriodId = candidate.startMediaPeriodId;
            // A tracker without a sequence number takes the one of the first matching event.
            if (candidate.lastEventTime == -1 && windowIndex == candidate.windowIndex && periodId != null) {
                // The stamp is written before the match test. An ad event therefore also stamps an
                // unstamped tracker of its window, even though that tracker then fails to match.
                candidate.lastEventTime = periodId.sequenceNumber;
            }
            if (periodId == null) {
                if (windowIndex != candidate.windowIndex) {
                    continue;
                }
            } else {
                long sequence = periodId.sequenceNumber;
                if (startPeriodId == null) {
                    if (periodId.isAd() || sequence != candidate.lastEventTime) {
                        continue;
                    }
                } else if (sequence != startPeriodId.sequenceNumber || periodId.adGroupIndex != startPeriodId.adGroupIndex || periodId.adIndex != startPeriodId.adIndex) {
                    continue;
                }
            }
            long lastEventTime = candidate.lastEventTime;
            // Example with matches met at 7, 4 and 9: 7 is taken, 4 replaces it and 9 is skipped,
            // so the tracker at 4 wins. A tracker at -1 replaces any earlier best and is kept
            // against later stamped ones.
            if (lastEventTime != -1 && lastEventTime >= bestSequence) {
                // Iteration follows HashMap order, so which tied tracker counts as later does not
                // follow insertion order.
                if (lastEventTime == bestSequence) {
                    int sdkInt = Util2.sdkInt;
                    // On a tie between ad trackers the later one wins.
                    if (bestMatch.startMediaPeriodId != null && startPeriodId != null) {
                        bestMatch = candidate;
                    }
                }
                continue;
            }
            bestMatch = candidate;
            bestSequence = lastEventTime;
        }
        if (bestMatch == null) {
            // The id comes from a static supplier shared by all SessionTracker instances, and the
            // new tracker is stored under it.
            String str = (String) sessionIdGenerator.get();
            bestMatch = new PeriodTracker(this, str, windowIndex, periodId);
            hashMap.put(str, bestMatch);
        }
        return bestMatch;
    }

    /**
     * Finds the period's window through the timeline, then returns the id of the matching or newly
     * created session; periodId must not be null.
     */
    public final synchronized String resolveSessionId(Timeline2 timeline, PeriodId periodId) {
        return findOrAddSession(timeline.getPeriod(periodId.uid, this.windowInfoHolder).windowIndex, periodId).periodUid;
    }

    public final synchronized void updateSessionsForTimelineChange(PlaybackEvent event) {
        Timeline2 eventTimeline = event.timeline;
        int windowIndex = event.windowIndex;
        PeriodId periodId = event.periodId;
        if (eventTimeline.isEmpty()) {
            this.currentSessionId = null;
            return;
        }
        // Read before currentSessionId is replaced, so this is the previous current session, or
        // null.
        PeriodTracker periodTracker = (PeriodTracker) this.sessions.get(this.currentSessionId);
        PeriodTracker findOrAddSession = findOrAddSession(windowIndex, periodId);
        this.currentSessionId = findOrAddSession.periodUid;
        updateSession(event);
        if (periodId == null) {
            return;
        }
        long sequence = periodId.sequenceNumber;
        if (!periodId.isAd()) {
            return;
        }
        // No extra work is done when the previous session already was this same ad, matched by
        // sequence, ad group and ad index.
        if (periodTracker != null && periodTracker.lastEventTime == sequence) {
            BasePeriodId startPeriodId = periodTracker.startMediaPeriodId;
            if (startPeriodId != null && startPeriodId.adGroupIndex == periodId.adGroupIndex && startPeriodId.adIndex == periodId.adIndex) {
                return;
            }
        }
        // Ensures a tracker exists for a PeriodId built from only the ad's uid and sequence
        // number.
        findOrAddSession(windowIndex, new PeriodId(periodId.uid, sequence));
        this.listener.getClass();
    }

    public final synchronized void updateSession(PlaybackEvent event) {
        PeriodTracker findOrAddSession;
        this.listener.getClass();
        Timeline2 eventTimeline = event.timeline;
        if (eventTimeline.isEmpty()) {
            return;
        }
        PeriodTracker periodTracker = (PeriodTracker) this.sessions.get(this.currentSessionId);
        int windowIndex = event.windowIndex;
        PeriodId periodId = event.periodId;
        if (periodId != null && periodTracker != null) {
            long lastEventTime = periodTracker.lastEventTime;
            // Skips stale events. With a current lastEventTime of 5, an event at sequence 3
            // returns here; while the current tracker has no sequence, an event from another
            // window is skipped.
            if (lastEventTime != -1 ? periodId.sequenceNumber < lastEventTime : periodTracker.windowIndex != windowIndex) {
                return;
            }
        }
        PeriodTracker eventTracker = findOrAddSession(windowIndex, periodId);
        if (this.currentSessionId == null) {
            this.currentSessionId = eventTracker.periodUid;
        }
        BasePeriodId eventPeriodId = event.periodId;
        if (eventPeriodId != null && eventPeriodId.isAd()) {
            BasePeriodId adPeriodId = event.periodId;
            findOrAddSession = findOrAddSession(windowIndex, new PeriodId(adPeriodId.uid, adPeriodId.sequenceNumber, adPeriodId.adGroupIndex));
            // isLoading acts as a once-only flag, so this block runs at most once per tracker.
            if (!findOrAddSession.isLoading) {
                findOrAddSession.isLoading = true;
                eventTimeline.getPeriod(event.periodId.uid, this.windowInfoHolder);
                long adPositionMs = Util2.usToMs(this.windowInfoHolder.getAdGroupTime(event.periodId.adGroupIndex)) + Util2.usToMs(this.windowInfoHolder.positionInWindow);
                Math.max(0L, adPositionMs);
                this.listener.getClass();
            }
        }
        if (!eventTracker.isLoading) {
            eventTracker.isLoading = true;
            this.listener.getClass();
        }
        // Activation is reported at most once per tracker and only for the current session,
        // because isCompleted blocks repeats.
        if (!eventTracker.periodUid.equals(this.currentSessionId) || eventTracker.isCompleted) {
            return;
        }
        eventTracker.isCompleted = true;
        this.listener.onSessionActivated(event, eventTracker.periodUid);
    }
}
