// Stand-in for BidMachine's bundled media3 playlist timeline: the child timelines one after another.
package unnamed;

import io.bidmachine.media3.common.Timeline;

/**
 * Passes the raw uid to each child in turn and gives null when none matches, unlike media3, which
 * splits a concatenated uid, picks its child and resets the period's uid and window index.
 */
public final class PlaylistTimelineImpl extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimelineImpl(Timeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getPeriodCount();
        }
        return count;
    }

    @Override
    public Period getPeriodByUid(Object periodUid, Period period) {
        for (Timeline timeline : timelines) {
            Period found = timeline.getPeriodByUid(periodUid, period);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
