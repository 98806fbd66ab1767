package unnamed;

/**
 * Concatenation through a caller-supplied builder: appends first, then second, and returns the
 * builder's whole content (anything already in it comes first).
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String join(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
