/*
 * Shows a WrappedMap's entries as a set: the iterator wraps each submap entry, and the size is the
 * submap's key count.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** The entry set of a WrappedMap. */
public final class WrappedMapEntrySet extends AbstractSet {
    public final WrappedMap map;

    public WrappedMapEntrySet(WrappedMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new WrappedMapIterator(map);
    }

    @Override
    public int size() {
        return map.submap.size();
    }
}
