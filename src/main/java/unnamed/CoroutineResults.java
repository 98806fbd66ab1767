package unnamed;

/** Result and number helpers: a failed result's raw value, rounding, and a packed corner radius. */
public final class CoroutineResults {
    private CoroutineResults() {
    }

    /** The raw kotlin.Result value of a failure, as resumeWith takes it. */
    public static Object toFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** A corner radius packed as one long: x in the high 32 bits, y in the low. */
    public static long packCornerRadius(float x, float y) {
        return RuntimeUtils.packFloats(x, y);
    }
}
