package unnamed;

/** A player operation that timed out. */
public final class gg0 extends RuntimeException {
    public gg0(String message) {
        super(message);
    }
}
