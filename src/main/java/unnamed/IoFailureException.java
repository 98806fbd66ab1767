/*
 * Passes a message, the underlying IOException and an integer code straight to IoWrapperException.
 */
package unnamed;

import java.io.IOException;

public final class IoFailureException extends IoWrapperException {
    public IoFailureException(String msg, IOException throwable, int code) {
        super(msg, throwable, code);
    }
}
