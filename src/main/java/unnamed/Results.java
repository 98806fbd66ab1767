/*
 * Static pass-throughs to kotlin.ResultKt: createFailure wraps an exception as a failed result,
 * and throwOnFailure rethrows it.
 */
package unnamed;

/** Renamed kotlin.ResultKt: the boxed-result helpers of kotlin.Result. */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
