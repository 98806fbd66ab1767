package unnamed;

/** A player operation that timed out. */
public final class PlayerTimeoutException extends RuntimeException {
    public PlayerTimeoutException(String message) {
        super(message);
    }
}
