package unnamed;

/** A unit of work run on a background executor. */
public abstract class Task implements Runnable {
    public final String name;
    public final boolean cancelable;

    public Task() {
        this(null, true);
    }

    public Task(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    /** Runs the task once; returns the delay in nanoseconds before the next run, or -1 for none. */
    public long runOnce() {
        return -1L;
    }

    @Override
    public void run() {
        runOnce();
    }
}
