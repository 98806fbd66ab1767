/*
 * Read-only, random-access list over a fixed ByteString array. Element reads go straight to the
 * array, and searches reject other types before the base class runs.
 */
package unnamed;

import java.util.RandomAccess;

import okio.ByteString;

public final class ObjectArrayList
        extends ReadOnlyListBase
        implements RandomAccess {
    public final ByteString[] elements;
    public final int[] hashes;

    public ObjectArrayList(ByteString[] itemArray, int[] nArray) {
        super();
        this.elements = itemArray;
        this.hashes = nArray;
    }

    @Override
    public final boolean contains(Object object) {
        // Anything that is not a ByteString, including null, is rejected before the base search
        // runs.
        if (!(object instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) object);
    }

    @Override
    public final Object get(int n) {
        // Only the array's own bounds check applies, so an index outside 0..size-1 throws
        // ArrayIndexOutOfBoundsException.
        return this.elements[n];
    }

    @Override
    public final int getSize() {
        // The size is fixed by the array passed to the constructor.
        return this.elements.length;
    }

    @Override
    public final int indexOf(Object object) {
        // Non-ByteString arguments, null included, give -1 without a search.
        if (!(object instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        // Same type filter as indexOf: other types give -1.
        if (!(object instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) object);
    }
}
