package unnamed;

/** A size that a definition is kept for: a width and a height. */
public final class SizeSpec {
    public final int width;
    public final int height;

    public SizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeSpec && ((SizeSpec) other).width == width && ((SizeSpec) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
