/*
 * Error whose message depends on the constructor. The int-only form gives the generic
 * not-implemented text for kind 2 and the missing-reflection text for any other kind; the string
 * forms take the given message.
 */
package unnamed;

public final class NotImplementedError
        extends Error {
    public NotImplementedError(int kind) {
        super(
                (kind != 2)
                        ? "Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath"
                        : "An operation is not implemented.");
    }

    public NotImplementedError(String message) {
        super(message);
        // The null check runs after super has already been called with the message.
        NullChecks.checkNotNullParameter(message, "message");
    }

    public NotImplementedError(String message, int kind) {
        super(message);
    }

    public NotImplementedError(String message, Throwable cause) {
        super(message, cause);
    }

}
