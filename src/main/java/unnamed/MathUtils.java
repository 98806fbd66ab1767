package unnamed;

/** Small string and number helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** prefix, first, separator, second, as one string. */
    public static String formatPair(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}
