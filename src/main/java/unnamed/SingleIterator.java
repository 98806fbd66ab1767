/*
 * Delegates hasNext and next to one iterator, fetched from the source once at construction, so
 * each instance asks its source only once.
 */
package unnamed;

import java.util.Iterator;

/** Walks the iterator its source hands out. */
public final class SingleIterator implements Iterator, IterableMarker {
    private final Iterator iterator;

    public SingleIterator(IteratorSource source) {
        this.iterator = source.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
