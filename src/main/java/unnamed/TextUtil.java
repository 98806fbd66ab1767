package unnamed;

/** Text helpers. */
public final class TextUtil {
    private TextUtil() {
    }

    /** "Response code: " and 404 give "Response code: 404". */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /** Whether text starts with prefix, ignoring case when asked. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
