/*
 * A segment index backed by an explicit list, where segment numbers map to list positions relative
 * to the start number.
 */
package unnamed;

import java.util.List;

public final class ListSegmentIndex extends MultiSegmentIndex {

    public final List segments;

    public ListSegmentIndex(SegmentUri segmentUri, long j, long j2, long j3, long j4, List list, long j5, List list2, long j6, long j7) {
        super(segmentUri, j, j2, j3, j4, list, j5, j6, j7);
        this.segments = list2;
    }

    @Override
    public final long getSegmentCount(long j) {
        return (long) this.segments.size();
    }

    @Override
    public final SegmentUri getSegment(RepresentationInfo representation, long j) {
        // Segment number 7 with startNumber 5 reads list index 2; numbers outside the list cause
        // List.get to throw.
        return (SegmentUri) this.segments.get((int) (j - startNumber));
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }
}
