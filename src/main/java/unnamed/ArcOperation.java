package unnamed;

/** A turn of the pen, recorded as an arc segment. */
public final class ArcOperation {
    public final ArcSegment segment;

    public ArcOperation(ArcSegment segment) {
        this.segment = segment;
    }
}
