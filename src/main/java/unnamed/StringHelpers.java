package unnamed;

/** String building helpers. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String prefixInt(int value, String prefix) {
        return prefix + value;
    }

    /** Appends value and the closing character, and returns the text. */
    public static String closeWith(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
