package unnamed;

/** The answer of a main-thread check: the process has a main thread. */
public final class MainThread {
    public static final MainThread INSTANCE = new MainThread();

    private MainThread() {
    }
}
