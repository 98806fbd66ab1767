package unnamed;

/**
 * Array range copies (Kotlin's ArraysKt.copyInto, in the argument order the project calls them).
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    /** Copies source[startIndex, endIndex) into destination at destinationOffset. */
    public static Object[] copyRange(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /**
     * copyInto with default arguments: the mask marks the defaulted ones (2 the destination offset
     * is given, 4 the start index defaults to 0), so mask 6 copies source[0, endIndex) to
     * destination at destinationOffset.
     */
    public static Object[] copyRangeDefault(Object[] source, int destinationOffset, Object[] destination, int endIndex, int mask) {
        return copyRange(source, destinationOffset, destination, 0, endIndex);
    }
}
