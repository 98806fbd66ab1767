package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Executor front that reports a refused task instead of throwing.
 */
public final class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Returns false when the executor refuses the task, so the caller can account for it.
     */
    public final boolean executeSafely(Runnable task) {
        try {
            this.executor.execute(task);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }
}
