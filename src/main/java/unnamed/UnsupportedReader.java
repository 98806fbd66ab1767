/*
 * Reader that supports no operation. Reading into an array and closing both throw AssertionError,
 * and Reader's other read methods call the array form and so throw too.
 */
package unnamed;

import java.io.Reader;

public final class UnsupportedReader
        extends Reader {
    @Override
    public final void close() {
        throw new AssertionError();
    }

    @Override
    public final int read(char[] cArray, int n, int n2) {
        throw new AssertionError();
    }
}
