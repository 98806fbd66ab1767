package unnamed;

/**
 * Result check for suspend frames, the DNS lookup failure count, and the test for the
 * AssertionError some Android versions throw from a socket's getsockname.
 */
public final class ResultUtils {
    /** Lookups failed in a row; a successful lookup sets it back to 0. */
    public static int failureCount;

    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A failed host lookup adds one to the shared failure count. */
    public static void onLookupFailed(String query, Object lookup) {
        failureCount++;
    }

    public static boolean isIoAssertion(AssertionError e) {
        String message = e.getMessage();
        return e.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
