package unnamed;

/** Queues a task to run later. */
public interface PendingTaskHost {
    void enqueue(Object task);
}
