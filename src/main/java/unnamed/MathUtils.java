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

    public static void setUnderlineSpan(android.text.SpannableStringBuilder text, int start, int end, int flags) {
        text.setSpan(new android.text.style.UnderlineSpan(), start, end, flags);
    }

    /** style is a Typeface style, e.g. 2 for italic. */
    public static void setStyleSpan(int style, android.text.SpannableStringBuilder text, int start, int end, int flags) {
        text.setSpan(new android.text.style.StyleSpan(style), start, end, flags);
    }

    /** Appends first, separator, second and suffix: "1, 2, " for (1, 2, ", ", ", "). */
    public static void appendPair(int first, int second, String separator, String suffix, StringBuilder builder) {
        builder.append(first).append(separator).append(second).append(suffix);
    }

    /** Linear interpolation written as (end - start) * fraction + base; base is normally start. */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
