/*
 * Stores a multimap as a map from each key to a collection of its values. The collections are made
 * by the subclass's createCollection, and totalSize keeps a running count of all values so that
 * size() needs no iteration. The entries, values and asMap views are created on first request and
 * cached in base-class fields, and get wraps a key's collection in a list view.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public abstract class MapBasedMultimap extends MultimapBase implements IndexedMultimap, Serializable {

    /**
     * Must equal the sum of all collection sizes in map. put and clearEntries keep it in step; any
     * other code that changes those collections must adjust it too.
     */
    public transient int totalSize;
    public final transient Map map;

    public MapBasedMultimap(Map map) {
        super(0);
        Collections2.checkArgument(map.isEmpty());
        this.map = map;
    }

    @Override
    public final Collection entries() {
        Collection collection = this.entriesView;
        if (collection == null) {
            collection = new MultimapView(this, 0);
            this.entriesView = collection;
        }
        return collection;
    }

    @Override
    public final Map asMap() {
        Map map = this.asMapView;
        if (map == null) {
            map = createAsMap();
            this.asMapView = map;
        }
        return map;
    }

    public final void clearEntries() {
        Map map = this.map;
        // Every collection is cleared before the map entries are dropped, so collection objects
        // still referenced elsewhere also end up empty.
        for (Collection collection : (Collection<Collection>) map.values()) {
            collection.clear();
        }
        map.clear();
        this.totalSize = 0;
    }

    public Map createAsMap() {
        return new WrappedMap(this, this.map);
    }

    public Set createKeySet() {
        return new KeySetView(this, this.map);
    }

    public abstract Collection createCollection();

    @Override
    public final boolean put(Object obj, Object obj2) {
        Map map = this.map;
        Collection collection = (Collection) map.get(obj);
        if (collection == null) {
            Collection collection2 = createCollection();
            if (collection2.add(obj2)) {
                this.totalSize++;
                map.put(obj, collection2);
                return true;
            }
            // A new collection that rejects its very first value breaks the Collection contract.
            // Throwing here keeps an empty collection out of the map and leaves totalSize
            // unchanged.
            throw new AssertionError("New Collection violated the Collection spec");
        }
        if (!collection.add(obj2)) {
            return false;
        }
        this.totalSize++;
        return true;
    }

    @Override
    public final int size() {
        return this.totalSize;
    }

    @Override
    public final Collection values() {
        Collection collection = this.valuesView;
        if (collection == null) {
            collection = new MultimapView(this, 1);
            this.valuesView = collection;
        }
        return collection;
    }

    @Override
    public final List get(Object obj) {
        List list;
        Collection collection = (Collection) this.map.get(obj);
        if (collection == null) {
            // A missing key gets a new empty collection that is not put into map here. The cast
            // below requires createCollection to return a List.
            collection = createCollection();
        }
        if ((List) collection instanceof RandomAccess) {
            list = new RandomAccessWrappedList(this, obj, (List) collection, null);
        } else {
            list = new WrappedList(this, obj, (List) collection, null);
        }
        return list;
    }
}
