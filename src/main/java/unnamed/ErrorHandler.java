package unnamed;

/** Holds the canonical path of a file. */
public final class ErrorHandler {
    public final String path;

    public ErrorHandler(String path) {
        this.path = path;
    }
}
