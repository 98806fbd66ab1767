package unnamed;

/**
 * A list of segments shown from timeUs until endTimeUs; an end of -9223372036854775807L (unset)
 * means it stays until replaced.
 */
public final class SegmentEvent {
    public final ImmutableList segments;
    public final long timeUs;
    public final long endTimeUs;

    public SegmentEvent(ImmutableList segments, long timeUs, long endTimeUs) {
        this.segments = segments;
        this.timeUs = timeUs;
        this.endTimeUs = endTimeUs;
    }
}
