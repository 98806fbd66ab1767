/*
 * Exception type that wraps a given throwable as its cause.
 */
package unnamed;

public final class WrappedException extends CauseWrappingException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
