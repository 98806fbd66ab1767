package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Runs every broken-creative detection algorithm on one screenshot and hands the collected results
 * to onComplete once the last task has reported, unless canceled first.
 */
public final class AlgorithmTaskManager {
    public final ArrayList algorithms;
    /** Largest side, in pixels, the screenshot is scaled down to before the algorithms see it. */
    public final int downscaleSize;
    public final TaskExecutor executor;
    public final Function1 onComplete;
    /** Tasks are added from the screenshot callback and removed from worker threads. */
    public final CopyOnWriteArrayList runningTasks = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList results = new CopyOnWriteArrayList();
    public volatile boolean canceled;

    public AlgorithmTaskManager(ArrayList algorithms, int downscaleSize, TaskExecutor executor, Function1 onComplete) {
        this.algorithms = algorithms;
        this.downscaleSize = downscaleSize;
        this.executor = executor;
        this.onComplete = onComplete;
    }

    public final boolean isCanceled() {
        return this.canceled;
    }
}
