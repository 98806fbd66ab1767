package unnamed;

/**
 * Mutable builder of a PersistentHashMap: each put swaps in a new root node and counts one
 * modification, so iterators can tell when the map changed under them.
 */
public final class MapBuilder {
    public TrieNode root;
    public int modCount;

    public MapBuilder(PersistentHashMap map) {
        this.root = map.node;
    }

    public boolean containsKey(Object key) {
        return this.root.containsKey(key);
    }

    /** Sets key to value and returns the value it had. */
    public Object put(Object key, Object value) {
        Object old = this.root.get(key);
        this.root = this.root.put(key, value);
        this.modCount++;
        return old;
    }
}
