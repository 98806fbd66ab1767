/*
 * A live key view over the multimap's backing map. size and contains read the map directly, and
 * the iterator walks the map's entries and returns their keys. Removing through the iterator drops
 * the entry and keeps the owner's totalSize in step.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** The keys of a multimap; removing a key removes its values. */
public final class KeySetView extends AbstractSet {
    public final MapBasedMultimap owner;
    public final Map map;

    public KeySetView(MapBasedMultimap owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            final Iterator<Map.Entry> entries = map.entrySet().iterator();
            // This is the entry last returned by next; remove acts on it, so remove needs a prior
            // call to next.
            Map.Entry current;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                current = entries.next();
                return current.getKey();
            }

            @Override
            public void remove() {
                // The value collection is captured before its entry is removed. Its size is then
                // subtracted and it is cleared, so a key with 3 values lowers totalSize by 3.
                Collection values = (Collection) current.getValue();
                entries.remove();
                owner.totalSize -= values.size();
                values.clear();
            }
        };
    }
}
