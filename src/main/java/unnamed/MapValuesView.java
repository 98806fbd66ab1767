/*
 * Exposes a WrappedMap's values as a collection by walking its entries and returning each entry's
 * value; removal goes back through the entry iterator, and size is read from the map's submap.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** The values of a WrappedMap: one list view a key. */
public final class MapValuesView extends AbstractCollection {
    public final WrappedMap map;

    public MapValuesView(WrappedMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        // Each call makes a fresh entry iterator, so every values iterator keeps its own position.
        WrappedMapIterator entries = new WrappedMapIterator(map);
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }

            @Override
            public void remove() {
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return map.submap.size();
    }
}
