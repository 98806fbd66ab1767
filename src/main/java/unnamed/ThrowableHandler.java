package unnamed;

/** Handles a throwable; true when it was handled. */
public abstract class ThrowableHandler {
    public abstract boolean handleException(Throwable t);
}
