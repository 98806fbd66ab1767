package unnamed;

/** Hash helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** One step of a hash: (hash + the value's hash) * multiplier. */
    public static int hashStep(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
