package unnamed;

/** Queues a task to run later. */
public interface DeferredTaskHost {
    void enqueue(Object task);
}
