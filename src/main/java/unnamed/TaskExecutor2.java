package unnamed;

/** Base of the task executors (DefaultTaskExecutor): runs work off and on the main thread. */
public abstract class TaskExecutor2 {
}
