package unnamed;

/** Draws outlines of the given width instead of filling. */
public final class DrawStyle {
    public final float strokeWidth;

    public DrawStyle(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
