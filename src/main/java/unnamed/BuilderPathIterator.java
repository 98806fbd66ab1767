package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * Walks the entries of a MapBuilder through a path of cursors, one for each trie level from the
 * root down; hasNext tells whether the cursor at pathIndex still has an entry. expectedModCount is
 * the builder's modCount this walk is valid for.
 */
public final class BuilderPathIterator {
    public final MapBuilder builder;
    public final NodeCursor[] path = {new NodeCursor()};
    public int pathIndex;
    public boolean hasNext;
    public int expectedModCount;

    public BuilderPathIterator(MapBuilder builder) {
        this.builder = builder;
        this.expectedModCount = builder.modCount;
        resetPath(0, builder.root, null, 0);
        // The walk starts at the root's first entry.
        this.path[0].index = 0;
        this.hasNext = this.path[0].buffer.length > 0;
    }

    /**
     * Points the path into node at the entry of key. hash and shift place a key in a hashed trie; a
     * TrieNode keeps all its entries in one table, so one level holds the whole path.
     */
    public void resetPath(int hash, TrieNode node, Object key, int shift) {
        Object[] buffer = new Object[node.entries.size() * 2];
        int index = 0;
        int keyIndex = 0;
        for (Object o : node.entries.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (Objects.equals(key, entry.getKey())) {
                keyIndex = index;
            }
            buffer[index++] = entry.getKey();
            buffer[index++] = entry.getValue();
        }
        NodeCursor cursor = this.path[0];
        cursor.buffer = buffer;
        cursor.index = keyIndex;
        this.pathIndex = 0;
        this.hasNext = keyIndex < buffer.length;
    }
}
