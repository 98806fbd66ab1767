package unnamed;

/** The fields of a future that FutureAtomics updates: its listeners, its value and its waiters. */
public class AtomicFuture {
    public volatile ListenerNode listeners;
    public volatile Object value;
    public volatile WaiterNode waiters;
}
