/*
 * Immutable rectangle given by its four edges in float coordinates. Width, height and center are
 * derived from the edges, and translation always returns a new rectangle. Points and offsets
 * travel as two floats packed into one long, built by RuntimeUtils.packFloats and read back with
 * PackedFloats.
 */
package unnamed;

public final class FloatRect {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;
    public static final FloatRect ZERO = new FloatRect(0.0F, 0.0F, 0.0F, 0.0F);


    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The center is the left edge plus half the width and the top edge plus half the height. For
     * left 10, top 20, right 30, bottom 60 that packs (20, 40).
     */
    public final long getCenter() {
        return RuntimeUtils.packFloats(getWidth() / 2.0F + this.left, getHeight() / 2.0F + this.top);
    }

    public final float getHeight() {
        // Negative when bottom lies above top, since no ordering of the edges is enforced.
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    public final FloatRect translate(float dx, float dy) {
        return new FloatRect(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    /**
     * The same unpacked x is added to both horizontal edges and y to both vertical edges, so width
     * and height stay the same.
     */
    public final FloatRect translatePacked(long offset) {
        return new FloatRect(this.left + PackedFloats.unpackX(offset), this.top + PackedFloats.unpackY(offset), this.right + PackedFloats.unpackX(offset), this.bottom + PackedFloats.unpackY(offset));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatRect)) {
            return false;
        }
        FloatRect floatRect = (FloatRect) obj;
        // Float.equals compares bit patterns, so NaN edges match each other while 0.0 and -0.0 do
        // not.
        if (!Float.valueOf(this.left).equals(Float.valueOf(floatRect.left))) {
            return false;
        }
        if (!Float.valueOf(this.top).equals(Float.valueOf(floatRect.top))) {
            return false;
        }
        if (!Float.valueOf(this.right).equals(Float.valueOf(floatRect.right))) {
            return false;
        }
        return Float.valueOf(this.bottom).equals(Float.valueOf(floatRect.bottom));
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.left) * 31;
        int topHash = SharedUtils.combineFloatHash(this.top, hashCode, 31);
        int rightHash = SharedUtils.combineFloatHash(this.right, topHash, 31);
        return Float.hashCode(this.bottom) + rightHash;
    }

    @Override
    public final String toString() {
        // Each edge is formatted through CheckUtils.formatFloat in left, top, right, bottom order.
        return "Rect.fromLTRB(" + CheckUtils.formatFloat(this.left) + ", " + CheckUtils.formatFloat(this.top) + ", " + CheckUtils.formatFloat(this.right) + ", " + CheckUtils.formatFloat(this.bottom) + ")";
    }
}
