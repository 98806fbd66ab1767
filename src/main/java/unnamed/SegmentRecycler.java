package unnamed;

/** Takes back segments that a buffer no longer uses. */
public final class SegmentRecycler {
    private SegmentRecycler() {
    }

    /** Clears segment, which must be out of any ring. */
    public static void recycle(BufferSegment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }
        segment.pos = 0;
        segment.limit = 0;
    }
}
