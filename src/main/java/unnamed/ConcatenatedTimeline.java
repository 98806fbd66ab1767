package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Joins child timelines end to end. An index here is a child's offset plus the child-local index.
 * A uid here is Pair(child uid, child-local uid).
 */
public final class ConcatenatedTimeline extends Timeline2
{
    public final int childCount;
    public final int[] periodOffsets;
    public final FixedShuffleOrder shuffleOrder;
    public final Timeline2[] timelines;
    public final int[] windowOffsets;
    public final Object[] uids;
    public final HashMap uidToIndex;
    public final int totalPeriodCount;
    public final int totalWindowCount;
    
    public ConcatenatedTimeline(final ArrayList list, final FixedShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        // childCount comes from the shuffle order's length, not the list size. Unshuffled
        // navigation is bounded by it.
        this.childCount = shuffleOrder.b.length;
        final int size = list.size();
        this.periodOffsets = new int[size];
        this.windowOffsets = new int[size];
        this.timelines = new Timeline2[size];
        this.uids = new Object[size];
        this.uidToIndex = new HashMap();
        final Iterator iterator = list.iterator();
        int n = 0;
        int totalPeriodCount = 0;
        int totalWindowCount = 0;
        while (iterator.hasNext()) {
            final MediaSourceInfo mediaSourceInfo = (MediaSourceInfo)iterator.next();
            this.timelines[n] = mediaSourceInfo.getTimeline();
            // Offsets are running totals over the earlier children: windowOffsets sums
            // getWindowCount() and periodOffsets sums getPeriodCount(). Example: children whose
            // getWindowCount() values are 2, 3 and 1 give
            // windowOffsets {0, 2, 5} and totalPeriodCount 6.
            this.windowOffsets[n] = totalPeriodCount;
            this.periodOffsets[n] = totalWindowCount;
            totalPeriodCount += this.timelines[n].getWindowCount();
            totalWindowCount += this.timelines[n].getPeriodCount();
            this.uids[n] = mediaSourceInfo.getUid();
            // A repeated uid overwrites the earlier entry, so a uid lookup finds the last child
            // that has it.
            this.uidToIndex.put(this.uids[n], n);
            ++n;
        }
        this.totalPeriodCount = totalPeriodCount;
        this.totalWindowCount = totalWindowCount;
    }
    
    /**
     * b selects the shuffle order. Unshuffled, the next child is n + 1 up to childCount - 1.
     * Shuffled, c[n] is child n's position in b, and b lists the children in shuffled order.
     * Example: with b = {2, 0, 1} and c = {1, 2, 0}, child 0 is followed by b[2] = 1. -1 marks the
     * end.
     */
    public final int getNextChildIndex(final int n, final boolean b) {
        if (!b) {
            if (n < this.childCount - 1) {
                return n + 1;
            }
            return -1;
        }
        else {
            final FixedShuffleOrder shuffleOrder = this.shuffleOrder;
            final int n2 = shuffleOrder.c[n] + 1;
            if (n2 < shuffleOrder.b.length) {
                return shuffleOrder.b[n2];
            }
            return -1;
        }
    }
    
    /**
     * Mirrors getNextChildIndex: n - 1 unshuffled, the previous entry of b when shuffled, and -1
     * at the start.
     */
    public final int getPreviousChildIndex(final int n, final boolean b) {
        if (!b) {
            if (n > 0) {
                return n - 1;
            }
            return -1;
        }
        else {
            final FixedShuffleOrder shuffleOrder = this.shuffleOrder;
            final int n2 = shuffleOrder.c[n] - 1;
            if (n2 >= 0) {
                return shuffleOrder.b[n2];
            }
            return -1;
        }
    }
    
    /**
     * Walks the children in the selected order and returns the offset plus getFirstWindowIndex(b)
     * of the first child that is not empty. Returns -1 when there are no children or every child is empty.
     */
    @Override
    public final int getFirstWindowIndex(final boolean b) {
        if (this.childCount != 0) {
            int nextIndex;
            if (b) {
                final int[] shuffled = this.shuffleOrder.b;
                if (shuffled.length > 0) {
                    nextIndex = shuffled[0];
                }
                else {
                    nextIndex = -1;
                }
            }
            else {
                nextIndex = 0;
            }
            do {
                final Timeline2[] timelines = this.timelines;
                if (!timelines[nextIndex].isEmpty()) {
                    return this.windowOffsets[nextIndex] + timelines[nextIndex].getFirstWindowIndex(b);
                }
                nextIndex = this.getNextChildIndex(nextIndex, b);
            } while (nextIndex != -1);
        }
        return -1;
    }
    
    /**
     * Accepts only a Pair of (child uid, child-local uid). Anything else, an unknown child uid, or
     * -1 from the child gives -1.
     */
    @Override
    public final int getIndexOfPeriod(final Object o) {
        if (o instanceof Pair) {
            final Pair<Object, Object> pair = (Pair<Object, Object>)o;
            final Object first = pair.first;
            final Object second = pair.second;
            final Integer n = (Integer)this.uidToIndex.get((Object)first);
            int intValue;
            if (n == null) {
                intValue = -1;
            }
            else {
                intValue = n;
            }
            if (intValue != -1) {
                final int b = this.timelines[intValue].getIndexOfPeriod(second);
                if (b != -1) {
                    return this.periodOffsets[intValue] + b;
                }
            }
        }
        return -1;
    }
    
    /**
     * Same as getFirstWindowIndex(), but the walk starts from the last child and moves backward.
     */
    @Override
    public final int getLastWindowIndex(final boolean b) {
        int n = this.childCount;
        if (n != 0) {
            if (b) {
                final int[] shuffled = this.shuffleOrder.b;
                if (shuffled.length > 0) {
                    n = shuffled[shuffled.length - 1];
                }
                else {
                    n = -1;
                }
            }
            else {
                n--;
            }
            do {
                final Timeline2[] timelines = this.timelines;
                if (!timelines[n].isEmpty()) {
                    return this.windowOffsets[n] + timelines[n].getLastWindowIndex(b);
                }
                n = this.getPreviousChildIndex(n, b);
            } while (n != -1);
        }
        return -1;
    }
    
    /**
     * d is the child holding windowIndex, and that child answers with a local index. If it has
     * none, the next child that is not empty supplies its first window. Only when no such child
     * remains does repeat mode 2 wrap to this timeline's first window.
     */
    @Override
    public final int getNextWindowIndex(final int windowIndex, final int repeatMode, final boolean b) {
        final int[] windowOffsets = this.windowOffsets;
        final int d = Util2.d(windowOffsets, windowIndex + 1, false, false);
        final int n2 = windowOffsets[d];
        final Timeline2[] timelines = this.timelines;
        // A child never wraps on its own; wrapping is handled across the whole timeline.
        final int e = timelines[d].getNextWindowIndex(windowIndex - n2, repeatMode != 2 ? repeatMode : 0, b);
        if (e != -1) {
            return n2 + e;
        }
        int getNextChildIndex = this.getNextChildIndex(d, b);
        while (getNextChildIndex != -1 && this.timelines[getNextChildIndex].isEmpty()) {
            getNextChildIndex = this.getNextChildIndex(getNextChildIndex, b);
        }
        if (getNextChildIndex != -1) {
            return windowOffsets[getNextChildIndex] + this.timelines[getNextChildIndex].getFirstWindowIndex(b);
        }
        if (repeatMode == 2) {
            return this.getFirstWindowIndex(b);
        }
        return -1;
    }
    
    /**
     * n becomes child-local through periodOffsets, while windowIndex is shifted by windowOffsets.
     */
    @Override
    public final Period getPeriod(final int n, final Period period, final boolean b) {
        final int[] periodOffsets = this.periodOffsets;
        final int d = Util2.d(periodOffsets, n + 1, false, false);
        final int n2 = this.windowOffsets[d];
        final int n3 = periodOffsets[d];
        this.timelines[d].getPeriod(n - n3, period, b);
        period.windowIndex += n2;
        // When b is set, uid becomes Pair(child uid, child's period uid). getClass() makes a null
        // period uid throw
        // right here.
        if (b) {
            final Object y = period.uid;
            y.getClass();
            period.uid = Pair.create(this.uids[d], y);
        }
        return period;
    }
    
    /**
     * o must be a Pair as built by getUidOfPeriod() or getPeriod(). uid is set to o itself, so the
     * composite uid is kept.
     */
    @Override
    public final Period getPeriod(final Object o, final Period period) {
        final Pair<Object, Object> pair = (Pair<Object, Object>)o;
        final Object first = pair.first;
        final Object second = pair.second;
        final Integer n = (Integer)this.uidToIndex.get(first);
        int intValue;
        if (n == null) {
            intValue = -1;
        }
        else {
            intValue = n;
        }
        this.timelines[intValue].getPeriod(second, period);
        period.windowIndex += this.windowOffsets[intValue];
        period.uid = o;
        return period;
    }
    
    @Override
    public final int getPeriodCount() {
        return this.totalWindowCount;
    }
    
    /**
     * Backward twin of getNextWindowIndex(). The previous child that is not empty supplies its last
     * window, and repeat mode 2 wraps to this timeline's last window.
     */
    @Override
    public final int getPreviousWindowIndex(final int windowIndex, final int repeatMode, final boolean b) {
        final int[] windowOffsets = this.windowOffsets;
        final int d = Util2.d(windowOffsets, windowIndex + 1, false, false);
        final int n2 = windowOffsets[d];
        final Timeline2[] timelines = this.timelines;
        // A child never wraps on its own; wrapping is handled across the whole timeline.
        final int k = timelines[d].getPreviousWindowIndex(windowIndex - n2, repeatMode != 2 ? repeatMode : 0, b);
        if (k != -1) {
            return n2 + k;
        }
        int getPreviousChildIndex = this.getPreviousChildIndex(d, b);
        while (getPreviousChildIndex != -1 && this.timelines[getPreviousChildIndex].isEmpty()) {
            getPreviousChildIndex = this.getPreviousChildIndex(getPreviousChildIndex, b);
        }
        if (getPreviousChildIndex != -1) {
            return windowOffsets[getPreviousChildIndex] + this.timelines[getPreviousChildIndex].getLastWindowIndex(b);
        }
        if (repeatMode == 2) {
            return this.getLastWindowIndex(b);
        }
        return -1;
    }
    
    /**
     * The returned Pair is the form that getPeriod(Object, Period) and getIndexOfPeriod() expect.
     */
    @Override
    public final Object getUidOfPeriod(final int n) {
        final int[] periodOffsets = this.periodOffsets;
        final int d = Util2.d(periodOffsets, n + 1, false, false);
        return Pair.create(this.uids[d], this.timelines[d].getUidOfPeriod(n - periodOffsets[d]));
    }
    
    @Override
    public final TimelineWindow getWindow(final int n, final TimelineWindow timelineWindow, final long n2) {
        final int[] windowOffsets = this.windowOffsets;
        final int d = Util2.d(windowOffsets, n + 1, false, false);
        final int n3 = windowOffsets[d];
        final int n4 = this.periodOffsets[d];
        this.timelines[d].getWindow(n - n3, timelineWindow, n2);
        final Object o = this.uids[d];
        // An UNSET_MANIFEST tag is replaced by the bare child uid. Any other tag is paired with
        // the child uid.
        timelineWindow.tag = !TimelineWindow.UNSET_MANIFEST.equals(timelineWindow.tag) ? Pair.create(o, timelineWindow.tag) : o;
        // Period indices move by periodOffsets[d], while the child-local window index above used
        // windowOffsets[d].
        timelineWindow.firstPeriodIndex += n4;
        timelineWindow.lastPeriodIndex += n4;
        return timelineWindow;
    }
    
    @Override
    public final int getWindowCount() {
        return this.totalPeriodCount;
    }
}
