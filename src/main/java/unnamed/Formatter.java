package unnamed;

/** String-building helpers for generated toString methods. */
public final class Formatter {
    private Formatter() {
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String appendTail(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Appends the last flag and the closing text, and returns the text. */
    public static String appendLast(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String appendTail(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
