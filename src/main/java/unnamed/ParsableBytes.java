package unnamed;

/** A byte array read front to back (TrackSampleWriter). */
public final class ParsableBytes extends ParsableByteArray2 {
    public ParsableBytes() {
        super();
    }

    public ParsableBytes(int limit) {
        super(limit);
    }
}
