package unnamed;

/** Renamed kotlin.jvm.internal.Intrinsics checks, plus the packed two-float offset. */
public final class KtChecks {
    private KtChecks() {
    }

    public static void checkParam(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean isEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** An offset packed as one long: the x bits high, the y bits low. */
    public static long packOffset(float x, float y) {
        return RuntimeUtils.packFloats(x, y);
    }
}
