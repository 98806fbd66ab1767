package unnamed;

/** The atomic operations a future needs on its listeners, value and waiters. */
public abstract class FutureAtomics {
    public abstract boolean casListeners(AtomicFuture future, ListenerNode expected, ListenerNode update);

    public abstract boolean casValue(AtomicFuture future, Object expected, Object update);

    public abstract boolean casWaiters(AtomicFuture future, WaiterNode expected, WaiterNode update);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    public abstract void putThread(WaiterNode waiter, Thread thread);
}
