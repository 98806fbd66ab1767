package unnamed;

/** Helpers of a dp value held as a float: equality and the "12.0.dp" text. */
public final class FloatValue {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
