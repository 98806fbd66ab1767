/*
 * A mutable entry handed out by an entries iterator over a MapBuilder. setValue writes through to
 * the builder and keeps the iterator's position and modification count in step with the change.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class LinkedMapEntry extends KeyValueEntry implements KotlinMutableEntry {

    public final EntriesIterator parentIterator;
    public Object value;

    public LinkedMapEntry(EntriesIterator parentIterator, Object key, Object value) {
        super(key, value);
        NullChecks.checkParameter(parentIterator, "parentIterator");
        this.parentIterator = parentIterator;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        // This assumes the parent's base iterator is a BuilderPathIterator.
        BuilderPathIterator iterator = (BuilderPathIterator) this.parentIterator.baseIterator;
        MapBuilder builder = iterator.builder;
        Object key = this.key;
        // If the key is no longer in the builder, only this entry's copy changes and the old value
        // is returned.
        if (!builder.containsKey(key)) {
            return oldValue;
        }
        boolean hasNext = iterator.hasNext;
        if (hasNext) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            // The key under the iterator's current cursor is read before put, because put may
            // reshape the tree. resetPath then rebuilds the path to that key from the new root.
            NodeCursor cursor = iterator.path[iterator.pathIndex];
            Object currentKey = cursor.buffer[cursor.index];
            builder.put(key, newValue);
            // re-anchor the iterator path on the key it was positioned at
            iterator.resetPath(currentKey != null ? currentKey.hashCode() : 0, builder.root, currentKey, 0);
        } else {
            builder.put(key, newValue);
        }
        // This matches the builder's count after this write, so the write made through the entry
        // counts as the iterator's own.
        iterator.expectedModCount = builder.modCount;
        return oldValue;
    }
}
