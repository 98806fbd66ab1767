package unnamed;

/**
 * The storage of a map builder: keys and values in parallel arrays (values made on first write),
 * a modification count, and a read-only flag set once the map is built.
 */
public class CollectedValue {
    public Object[] keysArray;
    public Object[] valuesArray;
    public int modCount;
    public boolean isReadOnly;

    public CollectedValue(Object[] keysArray, Object[] valuesArray) {
        this.keysArray = keysArray;
        this.valuesArray = valuesArray;
    }

    /** Throws once the map is built: it can then be read only. */
    public final void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
