package unnamed;

/** Helpers of a color packed in a long (see Colors): equality and its text. */
public final class ColorValues {
    /** The packed value of an unspecified color. */
    public static final int marker = 16;

    private ColorValues() {
    }

    public static boolean equalsPacked(long first, long second) {
        return first == second;
    }

    /** "Color(r, g, b, a)" with each channel from 0 to 1. */
    public static String describe(long color) {
        int argb = Colors.toArgb(color);
        return "Color(" + ((argb >> 16) & 0xFF) / 255f + ", " + ((argb >> 8) & 0xFF) / 255f + ", "
                + (argb & 0xFF) / 255f + ", " + ((argb >>> 24) & 0xFF) / 255f + ")";
    }
}
