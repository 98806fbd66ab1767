package unnamed;

/** A type that no default instance can be made for. */
public class InvalidTypeException extends RuntimeException {
    public InvalidTypeException(String message) {
        super(message);
    }
}
