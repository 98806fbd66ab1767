package unnamed;

import java.io.IOException;

/**
 * Thrown when stored data cannot be read back because it is corrupt.
 */
public class StoreCorruptionException extends IOException {

    public StoreCorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
