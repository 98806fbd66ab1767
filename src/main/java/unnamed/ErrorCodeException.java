/*
 * An IOException that carries an integer error code, fixed at construction, together with the
 * optional message and cause passed to IOException.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeException extends IOException {
    public static final int DEFAULT_CODE;
    public final int errorCode;

    static {
        DEFAULT_CODE = 0;
    }

    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCodeException(Exception exc, int errorCode) {
        super(exc);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String str, Exception exc, int errorCode) {
        super(str, exc);
        this.errorCode = errorCode;
    }
}
