/*
 * Wraps a BuilderPathIterator over the builder and reads each pair straight from the current
 * node's buffer, where keys and values alternate.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a MapBuilder's entries as LinkedMapEntry objects, whose setValue writes through to the
 * builder. The walk itself is baseIterator's.
 */
public final class EntriesIterator implements Iterator {
    public final Object baseIterator;

    public EntriesIterator(MapBuilder builder) {
        this.baseIterator = new BuilderPathIterator(builder);
    }

    @Override
    public boolean hasNext() {
        return ((BuilderPathIterator) this.baseIterator).hasNext;
    }

    @Override
    public Object next() {
        BuilderPathIterator iterator = (BuilderPathIterator) this.baseIterator;
        // Fails fast when the builder's modCount no longer matches the count the path iterator
        // expects.
        if (iterator.builder.modCount != iterator.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!iterator.hasNext) {
            throw new NoSuchElementException();
        }
        // The cursor points at a key with its value next; for example index 2 reads the key at 2,
        // the value at 3, and moves to 4.
        NodeCursor cursor = iterator.path[iterator.pathIndex];
        Object key = cursor.buffer[cursor.index];
        Object value = cursor.buffer[cursor.index + 1];
        cursor.index += 2;
        // hasNext turns false once the cursor passes this buffer's last pair.
        iterator.hasNext = cursor.index < cursor.buffer.length;
        return new LinkedMapEntry(this, key, value);
    }
}
