package unnamed;

import java.util.HashMap;

/** Immutable map: put returns a new map and leaves this one as it was. */
public final class PersistentHashMap {
    public static final PersistentHashMap EMPTY = new PersistentHashMap(new TrieNode(new HashMap()), 0);

    public final TrieNode node;
    public final int size;

    public PersistentHashMap(TrieNode node, int size) {
        this.node = node;
        this.size = size;
    }

    public final Object get(Object key) {
        return this.node.get(key);
    }

    public final PersistentHashMap put(Object key, Object value) {
        return new PersistentHashMap(this.node.put(key, value), this.node.containsKey(key) ? this.size : this.size + 1);
    }
}
