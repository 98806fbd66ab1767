/*
 * Java-facing names for Kotlin's stdlib checks. Both parameter checks throw on a null value,
 * naming paramName. areEqual is the stdlib's null-aware equality.
 */
package unnamed;

/** Renamed kotlin.jvm.internal.Intrinsics checks. */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Runs the same check as checkParameterNotNull; only the name differs.
     */
    public static void checkValueNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
