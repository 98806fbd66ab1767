package unnamed;

/** String building steps of the generated toString methods. */
public final class StringConcat {
    private StringConcat() {
    }

    /** Appends value, then tail, and returns the text. */
    public static String appendTail(String tail, int value, StringBuilder builder) {
        return builder.append(value).append(tail).toString();
    }

    /** A builder that starts with first, then second. */
    public static StringBuilder builder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
