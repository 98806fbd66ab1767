package unnamed;

import java.util.concurrent.Executor;

/**
 * An executor chosen by kind; the one kind the code uses (2, the profile write's) runs each task at
 * once on the calling thread.
 */
public final class DispatchExecutor implements Executor {
    public final int kind;

    public DispatchExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
