package unnamed;

/** Small string and number helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
