package unnamed;

/** Range copies between arrays, as kotlin's copyInto. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Copies src[startIndex, endIndex) into dest from destOffset on. */
    public static int[] copyInts(int destOffset, int startIndex, int endIndex, int[] src, int[] dest) {
        System.arraycopy(src, startIndex, dest, destOffset, endIndex - startIndex);
        return dest;
    }

    /** Copies src[startIndex, endIndex) into dest from destOffset on. */
    public static Object[] copyObjects(Object[] src, int destOffset, Object[] dest, int startIndex, int endIndex) {
        System.arraycopy(src, startIndex, dest, destOffset, endIndex - startIndex);
        return dest;
    }
}
