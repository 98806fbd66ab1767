/*
 * Exception built from a wrapped exception and an int, both passed unchanged to
 * ErrorCodeException.
 */
package unnamed;

public final class WrappedException2 extends ErrorCodeException {
    public WrappedException2(Exception exc, int i) {
        super(exc, i);
    }
}
