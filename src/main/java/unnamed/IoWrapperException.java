package unnamed;

import java.io.IOException;

/** An IOException with a message, its IOException cause and an error code (IoFailureException). */
public class IoWrapperException extends IOException {
    public final int errorCode;

    public IoWrapperException(String message, IOException cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
