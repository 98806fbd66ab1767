/*
 * Map from long keys to objects, held as two parallel arrays sorted by key and searched with
 * FyberSettings.binarySearch. A negative search result is read as the complement of the insertion
 * point. Deletion leaves a DELETED tombstone and sets needsGc. gc() compacts live entries to the
 * front; put runs it when the arrays are full, and size, valueAt and toString run it first.
 * Capacities grow to (2^n - 12) / 8 slots.
 */
package unnamed;

public final class LongObjectMap implements Cloneable {

    /**
     * Shared tombstone value; get treats a slot holding it as absent, and put may reuse such a
     * slot.
     */
    public static final Object DELETED = new Object();
    /**
     * True while at least one tombstone may sit in the first count slots.
     */
    public boolean needsGc;
    public long[] keys;
    /**
     * Number of used leading slots, tombstones included until gc() runs.
     */
    public int count;
    public Object[] values;

    public LongObjectMap() {
        this.needsGc = false;
        // Smallest (2^n - 12) byte size of at least 80, split into 8-byte slots.
        int n = 4;
        while (true) {
            // Reached only if no 2^n - 12 below 2^32 is big enough; for 80 the loop stops at n =
            // 7.
            if (n >= 32) {
                n = 80;
                break;
            }
            int bytes = (1 << n) - 12;
            if (80 <= bytes) {
                n = bytes;
                break;
            }
            n++;
        }
        // With 2^7 - 12 = 116 bytes, 116 / 8 gives 14 slots.
        int capacity = n / 8;
        this.keys = new long[capacity];
        this.values = new Object[capacity];
    }

    /**
     * Drops value references so they can be collected; stale keys remain but lie beyond count.
     */
    public final void clear() {
        int size = this.count;
        Object[] values = this.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        this.count = 0;
        this.needsGc = false;
    }

    /**
     * Slides live entries down over tombstones and nulls the vacated slots. For example, [A,
     * DELETED, B] with count 3 becomes [A, B, null] with count 2.
     */
    public final void gc() {
        int size = this.count;
        long[] keys = this.keys;
        Object[] values = this.values;
        int kept = 0;
        for (int i = 0; i < size; i++) {
            Object value = values[i];
            if (value != DELETED) {
                if (i != kept) {
                    keys[kept] = keys[i];
                    values[kept] = value;
                    values[i] = null;
                }
                kept++;
            }
        }
        this.needsGc = false;
        this.count = kept;
    }

    /**
     * Returns defaultValue both when the key was never stored and when its entry is a tombstone.
     */
    public final Object get(long key, Long defaultValue) {
        int index = FyberSettings.binarySearch(this.keys, this.count, key);
        if (index >= 0) {
            Object value = this.values[index];
            if (value != DELETED) {
                return value;
            }
        }
        return defaultValue;
    }

    @Override
    public final Object clone() {
        try {
            LongObjectMap longObjectMap = (LongObjectMap) super.clone();
            // Fresh arrays make later puts and deletes on the copy independent of this map, but
            // the values themselves are shared.
            longObjectMap.keys = (long[]) this.keys.clone();
            longObjectMap.values = (Object[]) this.values.clone();
            return longObjectMap;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final void put(long key, Object value) {
        int index = FyberSettings.binarySearch(this.keys, this.count, key);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // Position where the key would go to keep the keys sorted.
        int insertAt = ~index;
        int size = this.count;
        // A tombstone at the insertion point lies between the smaller and larger neighbours, so
        // the key can take that slot without shifting anything.
        if (insertAt < size) {
            Object[] values = this.values;
            if (values[insertAt] == DELETED) {
                this.keys[insertAt] = key;
                values[insertAt] = value;
                return;
            }
        }
        // Compacting only pays off when the arrays are full. gc() moves entries, so the insertion
        // point must be searched again.
        if (this.needsGc && size >= this.keys.length) {
            gc();
            insertAt = ~FyberSettings.binarySearch(this.keys, this.count, key);
        }
        if (this.count >= this.keys.length) {
            // Growing from 14 full slots needs 15 * 8 = 120 bytes; 116 is too small, so 2^8 - 12 =
            // 244 bytes gives 30 slots.
            int needed = (this.count + 1) * 8;
            int bytes = needed;
            for (int n = 4; n < 32; n++) {
                int candidate = (1 << n) - 12;
                if (needed <= candidate) {
                    bytes = candidate;
                    break;
                }
            }
            int capacity = bytes / 8;
            long[] newKeys = new long[capacity];
            Object[] newValues = new Object[capacity];
            System.arraycopy(this.keys, 0, newKeys, 0, this.keys.length);
            System.arraycopy(this.values, 0, newValues, 0, this.values.length);
            this.keys = newKeys;
            this.values = newValues;
        }
        // Entries from insertAt up are shifted right by one to open the slot.
        int moved = this.count - insertAt;
        if (moved != 0) {
            long[] keys = this.keys;
            System.arraycopy(keys, insertAt, keys, insertAt + 1, moved);
            Object[] values = this.values;
            System.arraycopy(values, insertAt, values, insertAt + 1, this.count - insertAt);
        }
        this.keys[insertAt] = key;
        this.values[insertAt] = value;
        this.count++;
    }

    /** Marks the key's entry DELETED; gc() squeezes it out later. */
    public final void delete(long key) {
        int index = FyberSettings.binarySearch(this.keys, this.count, key);
        if (index >= 0 && this.values[index] != DELETED) {
            this.values[index] = DELETED;
            this.needsGc = true;
        }
    }

    /**
     * gc() runs first so the count excludes tombstones.
     */
    public final int size() {
        if (this.needsGc) {
            gc();
        }
        return this.count;
    }

    /**
     * gc() runs first so that index counts only live entries.
     */
    public final Object valueAt(int index) {
        if (this.needsGc) {
            gc();
        }
        return this.values[index];
    }

    public final String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // The buffer is pre-sized at 28 characters per entry.
        StringBuilder sb = new StringBuilder(this.count * 28);
        sb.append('{');
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            if (this.needsGc) {
                gc();
            }
            sb.append(this.keys[i]);
            sb.append('=');
            Object valueAt = valueAt(i);
            // A map stored inside itself prints as "(this Map)" instead of recursing.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
