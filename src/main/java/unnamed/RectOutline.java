/*
 * Holds one FloatRect as the rectangle of a ShapeOutline.
 */
package unnamed;

/** A rectangular outline. */
public final class RectOutline extends ShapeOutline {
    public final FloatRect rect;

    public RectOutline(FloatRect rect) {
        this.rect = rect;
    }
}
