package unnamed;

/** An offset packed in one long: x's float bits high, y's low (see KtChecks.packOffset), boxed or as helpers. */
public final class PackedOffset {
    public static final long ZERO = 0L;
    /** The packed value of an unspecified offset: both halves NaN. */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;
    public static final int MARKER = 0;

    /** The packed value of a boxed offset. */
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
    }

    public static boolean equalsPacked(long first, long second) {
        return first == second;
    }

    public static String describe(long offset) {
        if (offset == UNSPECIFIED) {
            return "Offset.Unspecified";
        }
        return "Offset(" + x(offset) + ", " + y(offset) + ")";
    }
}
