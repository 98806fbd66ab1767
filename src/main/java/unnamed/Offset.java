/*
 * Two float components, fixed once the constructor sets them; the class can't be extended.
 */
package unnamed;

/** A horizontal and vertical offset. */
public final class Offset {
    public final float horizontal;
    public final float vertical;

    public Offset(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
