/*
 * A single static check that rejects a null parameter value, with the parameter's name in the
 * error.
 */
package unnamed;

/** Renamed kotlin.jvm.internal.Intrinsics.checkNotNullParameter. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
