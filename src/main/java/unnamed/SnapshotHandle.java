package unnamed;

/** A snapshot handed out by a cache; kind 1 holds a disk cache CacheSnapshot. */
public final class SnapshotHandle {
    public final Object snapshot;
    public final int kind;

    public SnapshotHandle(Object snapshot, int kind) {
        this.snapshot = snapshot;
        this.kind = kind;
    }
}
