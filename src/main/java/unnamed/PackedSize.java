package unnamed;

/** A width and height packed into one long: the float bits of the width high, the height low. */
public final class PackedSize {
    /** A size of 0 by 0. */
    public static final long ZERO = 0L;
    /** Read where generated code touches the size class before using it; no meaning of its own. */
    public static final int INIT_TOKEN = 0;

    public static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
