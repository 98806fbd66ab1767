/*
 * Exposes one slot of a CollectedValue's parallel key and value arrays as a mutable Map.Entry. The
 * entry records the map's modCount when it is created, and every read or write, including equals,
 * hashCode and toString, checks it first. Any later change that bumps modCount therefore makes the
 * entry throw. setValue writes straight into the map's values array and creates that array when it
 * is absent.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntryView implements Map.Entry, KotlinMutableEntry {
    public final int index;
    public final CollectedValue map;
    public final int expectedModCount;

    public MapEntryView(CollectedValue map, int index) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    /**
     * Only equality with the recorded count matters, so one change or many changes since creation
     * fail the same way.
     */
    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override // java.util.Map.Entry, unnamed.KotlinMutableEntry
    public final Object getKey() {
        checkForComodification();
        return this.map.keysArray[this.index];
    }

    @Override // java.util.Map.Entry, unnamed.KotlinMutableEntry
    public final Object getValue() {
        checkForComodification();
        Object[] values = this.map.valuesArray;
        // The values array can still be null before the first write, so reading a value through an
        // entry fails here instead of returning null.
        Intrinsics.checkNotNull(values);
        return values[this.index];
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object key = getKey();
        int obj = key != null ? key.hashCode() : 0;
        Object value = getValue();
        // Key hash XOR value hash, with 0 for null: key "a" (hash 97) with a null value gives 97.
        return obj ^ (value != null ? value.hashCode() : 0);
    }

    @Override // java.util.Map.Entry, unnamed.KotlinMutableEntry
    public final Object setValue(Object obj) {
        checkForComodification();
        CollectedValue map = this.map;
        map.checkIsMutable();
        Object[] values = map.valuesArray;
        // Sizes the new values array to the keys array's length, so this entry's index is in
        // range.
        if (values == null) {
            int length = map.keysArray.length;
            if (length < 0) {
                throw new IllegalArgumentException("capacity must be non-negative.");
            }
            values = new Object[length];
            map.valuesArray = values;
        }
        int i = this.index;
        Object obj2 = values[i];
        values[i] = obj;
        return obj2;
    }

    @Override // java.lang.Object
    public final String toString() {
        return getKey() + "=" + getValue();
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)other;
            if (Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }
}
