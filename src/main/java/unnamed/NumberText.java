package unnamed;

public final class NumberText {
    /** The prefix followed by the decimal number. */
    public static String format(int number, String prefix) {
        return prefix + number;
    }
}
