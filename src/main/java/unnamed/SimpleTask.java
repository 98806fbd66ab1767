package unnamed;

/** A task with nothing left to do: the transaction that SurfaceSyncHelper adds to a sync group. */
public final class SimpleTask implements Runnable {
    public final int kind;

    public SimpleTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
