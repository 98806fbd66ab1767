package unnamed;

/**
 * The size an image is loaded at: each side a PixelDimension or undefined (any other value).
 * ORIGINAL asks for the image's own size.
 */
public final class TargetSize {
    public static final TargetSize ORIGINAL = new TargetSize("Undefined", "Undefined");

    public final Object width;
    public final Object height;

    public TargetSize(Object width, Object height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TargetSize && ((TargetSize) other).width.equals(width)
                && ((TargetSize) other).height.equals(height);
    }

    @Override
    public int hashCode() {
        return 31 * width.hashCode() + height.hashCode();
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}
