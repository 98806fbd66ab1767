package unnamed;

/** The heading of a line segment drawn from (startX, startY). */
public final class LineOperation {
    public final LineSegment segment;
    public final float startX;
    public final float startY;

    public LineOperation(LineSegment segment, float startX, float startY) {
        this.segment = segment;
        this.startX = startX;
        this.startY = startY;
    }

    /** The line's direction in degrees, 0 along +x and 90 along +y. */
    public float getAngle() {
        return (float) Math.toDegrees(Math.atan2(segment.y - startY, segment.x - startX));
    }
}
