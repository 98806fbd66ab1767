/*
 * handleException never returns: throw null raises a NullPointerException for any input.
 */
package unnamed;

public final class ThrowingExceptionHandler extends ThrowableHandler {
    @Override
    public final boolean handleException(Throwable t) {
        throw null;
    }
}
