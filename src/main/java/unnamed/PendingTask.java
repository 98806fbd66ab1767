package unnamed;

/** A task registered under its id until it runs. */
public final class PendingTask implements Runnable {
    public final String id;
    public final Runnable work;

    public PendingTask(String id, Runnable work) {
        this.id = id;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
