package unnamed;

import android.os.Process;

/** Runs a runnable with the thread priority it was given. */
public final class PrioritizedRunnable extends Task {
    public final Runnable runnable;
    /** 0 runs at the default priority; any other value at background priority. */
    public final int priority;

    public PrioritizedRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.priority == 0 ? Process.THREAD_PRIORITY_DEFAULT : Process.THREAD_PRIORITY_BACKGROUND);
        this.runnable.run();
    }
}
