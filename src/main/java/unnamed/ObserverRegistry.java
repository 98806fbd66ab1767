package unnamed;

/** The derived-state observers registered on the current thread. */
public final class ObserverRegistry {
    public static final ThreadLocal<ObserverList> globalObservers = new ThreadLocal<>();

    private ObserverRegistry() {
    }
}
