package unnamed;

/** An exception carrying a message. */
public class DetailedException extends Exception {
    public DetailedException(String message) {
        super(message);
    }
}
