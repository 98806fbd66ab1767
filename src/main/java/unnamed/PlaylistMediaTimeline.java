/*
 * Joins several child timelines into one timeline, with each child's windows and periods following
 * those of the child before it. The constructor builds running totals of window and period counts,
 * and a map from uid to child index. AbstractConcatenatedTimeline then calls the protected lookups
 * to move between combined indices, child indices and child uids. The uids and timelines arrays
 * are parallel: uids[i] names timelines[i].
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.AbstractConcatenatedTimeline;
import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.HashMap;

/**
 * The timeline of a playlist: the timelines of its items one after another, each item known by a
 * uid.
 */
public final class PlaylistMediaTimeline extends AbstractConcatenatedTimeline {
    public final Timeline[] timelines;
    public final Object[] uids;
    /**
     * Entry i is the combined index of child i's first period. Empty children repeat the entry of
     * the child after them.
     */
    private final int[] firstPeriodInChildIndices;
    private final int[] firstWindowInChildIndices;
    private final HashMap<Object, Integer> childIndexByUid = new HashMap<>();
    private final int windowCount;
    private final int periodCount;

    public PlaylistMediaTimeline(Timeline[] timelines, Object[] uids, ShuffleOrder shuffleOrder) {
        super(false, shuffleOrder);
        this.timelines = timelines;
        this.uids = uids;
        this.firstPeriodInChildIndices = new int[timelines.length];
        this.firstWindowInChildIndices = new int[timelines.length];
        int windows = 0;
        int periods = 0;
        for (int i = 0; i < timelines.length; i++) {
            firstWindowInChildIndices[i] = windows;
            firstPeriodInChildIndices[i] = periods;
            windows += timelines[i].getWindowCount();
            periods += timelines[i].getPeriodCount();
            // If two children share a uid, the later child overwrites the earlier one in the map.
            childIndexByUid.put(uids[i], i);
        }
        this.windowCount = windows;
        this.periodCount = periods;
    }

    @Override
    protected int getChildIndexByPeriodIndex(int periodIndex) {
        // This returns the last child whose first index is at most periodIndex. For example,
        // window counts 2, 0 and 3 give starts 0, 2 and 2. Searching for index 2 uses the value 3,
        // which lands on child 2 and so skips the empty child 1.
        return Util.binarySearchFloor(firstPeriodInChildIndices, periodIndex + 1, false, false);
    }

    @Override
    protected int getChildIndexByWindowIndex(int windowIndex) {
        return Util.binarySearchFloor(firstWindowInChildIndices, windowIndex + 1, false, false);
    }

    @Override
    protected int getChildIndexByChildUid(Object childUid) {
        Integer index = childIndexByUid.get(childUid);
        // A uid that no child has gives -1.
        return index == null ? -1 : index;
    }

    @Override
    protected Timeline getTimelineByChildIndex(int childIndex) {
        return timelines[childIndex];
    }

    @Override
    protected int getFirstPeriodIndexByChildIndex(int childIndex) {
        return firstPeriodInChildIndices[childIndex];
    }

    @Override
    protected int getFirstWindowIndexByChildIndex(int childIndex) {
        return firstWindowInChildIndices[childIndex];
    }

    @Override
    protected Object getChildUidByChildIndex(int childIndex) {
        return uids[childIndex];
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }

    @Override
    public int getPeriodCount() {
        return periodCount;
    }
}
