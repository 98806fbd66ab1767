package unnamed;

/**
 * The buffer of a MultiModeHolder of index 1: items kept in its store.
 */
public final class ItemBuffer {
    public SizedStore store;
}
