package unnamed;

/** media3's argument check and the one-decimal float text used in geometry toString. */
public final class CheckUtils {
    private CheckUtils() {
    }

    public static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }

    /** The value rounded half up to one decimal. */
    public static String formatFloat(float value) {
        float shifted = value * 10f;
        int whole = (int) Math.floor(shifted);
        int rounded = shifted - whole >= 0.5f ? whole + 1 : whole;
        return String.valueOf(rounded / 10f);
    }
}
