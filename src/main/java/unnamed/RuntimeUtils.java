package unnamed;

/** Renamed runtime helpers: the parameter null check and two floats packed in one long. */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** The first float's bits in the high 32 bits, the second's in the low 32 bits. */
    public static long packFloats(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}
