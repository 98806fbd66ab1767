/*
 * Exposes a multimap's key-to-collection map as a Map whose values come back as list views tied to
 * the owning multimap. Lookups, size, equality and text are delegated to the backing submap.
 * Removals also update the owner's total element count, so that count stays correct. The entry-set
 * and values views are created on first request and cached here, while the key set is cached on
 * the owner.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public class WrappedMap extends AbstractMap {
    public transient WrappedMapEntrySet entrySetView;
    public final MapBasedMultimap owner;
    public final transient Map submap;
    public transient MapValuesView valuesView;

    public WrappedMap(MapBasedMultimap owner, Map map) {
        this.owner = owner;
        this.submap = map;
    }

    /**
     * Wraps a raw entry so its value becomes a list view bound to the owner; random-access lists
     * get the random-access view type.
     */
    public final SimpleMapEntry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        List list = (List) ((Collection) entry.getValue());
        return new SimpleMapEntry(key, list instanceof RandomAccess ? new RandomAccessWrappedList(this.owner, key, list, null) : new WrappedList(this.owner, key, list, null));
    }

    @Override
    public final void clear() {
        Map map = this.owner.map;
        Map map2 = this.submap;
        // When this map is the owner's entire map, the owner clears itself in one step. Otherwise
        // entries are removed one at a time through this map's iterator.
        if (map2 == map) {
            this.owner.clearEntries();
            return;
        }
        WrappedMapIterator iterator = new WrappedMapIterator(this);
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Calling getClass() throws NullPointerException at once if the submap is null, before the
        // guarded lookup runs.
        this.submap.getClass();
        try {
            return this.submap.containsKey(obj);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final Set entrySet() {
        WrappedMapEntrySet set = this.entrySetView;
        if (set != null) {
            return set;
        }
        WrappedMapEntrySet entrySet = new WrappedMapEntrySet(this);
        this.entrySetView = entrySet;
        return entrySet;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares as equal to any map that is equal to the backing submap.
        return this == obj || this.submap.equals(obj);
    }

    @Override
    public final Object get(Object obj) {
        this.submap.getClass();
        Object value = null;
        try {
            value = this.submap.get(obj);
        } catch (ClassCastException | NullPointerException e) {
        }
        Collection collection = (Collection) value;
        if (collection == null) {
            return null;
        }
        List list = (List) collection;
        // Each call builds a new view object around the stored list rather than returning the raw
        // list.
        return list instanceof RandomAccess ? new RandomAccessWrappedList(this.owner, obj, list, null) : new WrappedList(this.owner, obj, list, null);
    }

    @Override
    public final int hashCode() {
        return this.submap.hashCode();
    }

    @Override
    public Set keySet() {
        // Uses the owner's key set, creating and caching it on the owner on first use, so every
        // caller gets the same set.
        MapBasedMultimap multimap = this.owner;
        Set set = multimap.cachedKeySet;
        if (set == null) {
            set = multimap.createKeySet();
            multimap.cachedKeySet = set;
        }
        return set;
    }

    @Override
    public final Object remove(Object obj) {
        Collection collection = (Collection) this.submap.remove(obj);
        if (collection == null) {
            return null;
        }
        MapBasedMultimap multimap = this.owner;
        // The removed values are copied into a fresh collection, the owner's total shrinks by
        // their count and the original collection is cleared. For example, removing a key with 3
        // values lowers totalSize by 3 and returns those 3 values in a new collection.
        Collection createCollection = multimap.createCollection();
        createCollection.addAll(collection);
        multimap.totalSize -= collection.size();
        collection.clear();
        return createCollection;
    }

    @Override
    public final int size() {
        return this.submap.size();
    }

    @Override
    public final String toString() {
        return this.submap.toString();
    }

    @Override
    public final Collection values() {
        MapValuesView values = this.valuesView;
        if (values != null) {
            return values;
        }
        MapValuesView newValues = new MapValuesView(this);
        this.valuesView = newValues;
        return newValues;
    }
}
