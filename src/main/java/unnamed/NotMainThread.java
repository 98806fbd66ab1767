package unnamed;

/** The answer of a main-thread check: the process has no main looper. */
public final class NotMainThread {
    public static final NotMainThread INSTANCE = new NotMainThread();

    private NotMainThread() {
    }
}
