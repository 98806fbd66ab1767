/*
 * Pairs a width and a height, each a PixelDimension, into one immutable size value.
 */
package unnamed;

/** A width and a height. */
public final class ViewSize {
    public final PixelDimension width;
    public final PixelDimension height;

    public ViewSize(PixelDimension width, PixelDimension height) {
        this.width = width;
        this.height = height;
    }
}
