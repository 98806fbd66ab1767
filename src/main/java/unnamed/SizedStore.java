package unnamed;

/**
 * A store sized for capacity items (the store of a MultiModeHolder's ItemBuffer).
 */
public final class SizedStore {
    public final int capacity;

    public SizedStore(int capacity) {
        this.capacity = capacity;
    }
}
