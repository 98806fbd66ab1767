package unnamed;

/**
 * Runs tasks on the main thread (AdNetworkManager starts adapter initialization through it).
 */
public interface MainThreadRunner {
    void accept(Runnable task);
}
