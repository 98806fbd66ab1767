package unnamed;

/**
 * A read view of one cache entry's committed values, taken at one point of its sequence.
 */
public final class CacheSnapshot {
    public final DiskCache owner;
    public final CacheEntry entry;
    public final int sequence;

    public CacheSnapshot(DiskCache owner, CacheEntry entry) {
        this.owner = owner;
        this.entry = entry;
        this.sequence = entry.sequence;
    }
}
