/*
 * Flattens a map from keys to value collections into one collection, walking each key's values in
 * turn; size reads the owner's running totalSize instead of counting. For a map {a=[1, 2], b=[3]},
 * kind 0 yields (a,1), (a,2), (b,3) and kind 1 yields 1, 2, 3.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** All values of a multimap, with their keys (kind 0, entries) or without (kind 1, values). */
public final class MultimapView extends AbstractCollection {
    public final MapBasedMultimap owner;
    public final int kind;

    public MultimapView(MapBasedMultimap owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int size() {
        return owner.totalSize;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            final Iterator<Map.Entry> keys = owner.map.entrySet().iterator();
            Map.Entry current;
            Iterator values;

            @Override
            public boolean hasNext() {
                return keys.hasNext() || values != null && values.hasNext();
            }

            @Override
            public Object next() {
                // Moves to the next key once the current key's values are used up; this relies on
                // no key holding an empty collection.
                if (values == null || !values.hasNext()) {
                    current = keys.next();
                    values = ((Collection) current.getValue()).iterator();
                }
                Object value = values.next();
                return kind == 0 ? new AbstractMap.SimpleImmutableEntry(current.getKey(), value) : value;
            }

            @Override
            public void remove() {
                // Valid only after next; it keeps totalSize in step and drops a key whose
                // collection becomes empty.
                values.remove();
                owner.totalSize--;
                if (((Collection) current.getValue()).isEmpty()) {
                    keys.remove();
                }
            }
        };
    }
}
