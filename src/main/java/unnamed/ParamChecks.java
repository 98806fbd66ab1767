/*
 * One static check that throws when a parameter is null, naming the parameter in the error.
 */
package unnamed;

/** Renamed kotlin.jvm.internal.Intrinsics.checkNotNullParameter. */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static void checkNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
