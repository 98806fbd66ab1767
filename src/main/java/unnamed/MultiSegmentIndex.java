/*
 * Holds the fixed description of a segment index whose segments are numbered from startNumber.
 * Each subclass decides how many segments there are, where a given segment lies and whether the
 * list is explicit. All fields are final and are set once by the constructor.
 */
package unnamed;

import java.util.List;

/**
 * A segment index of numbered segments (DASH SegmentBase.MultiSegmentBase): the initialization
 * segment, the time scale, the presentation time offset and the number of the first segment.
 */
public abstract class MultiSegmentIndex {
    public final SegmentUri initialization;
    public final long timescale;
    public final long presentationTimeOffset;
    public final long startNumber;
    public final long duration;
    public final List segmentTimeline;
    public final long availabilityTimeOffsetUs;
    public final long timeShiftBufferDepthUs;
    public final long periodStartUnixTimeUs;

    /**
     * Stores each argument as given; segmentTimeline is kept by reference, so later changes to the
     * caller's list are seen through this index.
     */
    public MultiSegmentIndex(SegmentUri initialization, long timescale, long presentationTimeOffset, long startNumber,
            long duration, List segmentTimeline, long availabilityTimeOffsetUs, long timeShiftBufferDepthUs,
            long periodStartUnixTimeUs) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
        this.startNumber = startNumber;
        this.duration = duration;
        this.segmentTimeline = segmentTimeline;
        this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
        this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
        this.periodStartUnixTimeUs = periodStartUnixTimeUs;
    }

    /**
     * The count may depend on the period duration the caller passes, so callers supply it on each
     * call.
     */
    public abstract long getSegmentCount(long periodDurationUs);

    public abstract SegmentUri getSegment(RepresentationInfo representation, long segmentNumber);

    public abstract boolean isExplicit();
}
