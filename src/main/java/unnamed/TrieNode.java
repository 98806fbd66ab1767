package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Immutable node of a persistent map. This node keeps all its entries in one table, which is never
 * changed after construction; every update returns a new node.
 */
public final class TrieNode {
    public final HashMap entries;

    public TrieNode(HashMap entries) {
        this.entries = entries;
    }

    public final Object get(Object key) {
        return this.entries.get(key);
    }

    public final boolean containsKey(Object key) {
        return this.entries.containsKey(key);
    }

    /** The copy keeps the entries' order, so a walk re-anchored after a put goes on where it was. */
    public final TrieNode put(Object key, Object value) {
        HashMap copy = new LinkedHashMap(this.entries);
        copy.put(key, value);
        return new TrieNode(copy);
    }

    /**
     * The node without key: this same node when key is absent, null when nothing is left. hash and
     * shift place a key in a hashed trie; one table needs neither.
     */
    public final TrieNode remove(int hash, int shift, Object key) {
        if (!this.entries.containsKey(key)) {
            return this;
        }
        HashMap copy = new HashMap(this.entries);
        copy.remove(key);
        return copy.isEmpty() ? null : new TrieNode(copy);
    }
}
