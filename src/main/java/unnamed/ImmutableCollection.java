package unnamed;

import java.util.AbstractCollection;

/**
 * Base of the immutable collections: backed by a slice of an array, so it can copy itself into an
 * array and expose that array. Every mutator throws UnsupportedOperationException.
 */
public abstract class ImmutableCollection extends AbstractCollection {

    /** Copies the elements into dst from offset on and returns the next free index. */
    public abstract int copyInto(int offset, Object[] dst);

    /** The backing array, or null when there is none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalOffset() {
        throw new UnsupportedOperationException();
    }

    public int internalLength() {
        throw new UnsupportedOperationException();
    }

    /** True when the collection is a view of a larger backing array. */
    public abstract boolean isPartialView();

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
