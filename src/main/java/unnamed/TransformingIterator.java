/*
 * Lets callers step through any iterator by way of Kotlin's IndexingIterator; the wrapper keeps no
 * state of its own, and both methods forward to the one field the constructor builds.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.IndexingIterator;

/** Renamed kotlin.collections.IndexingIterator: yields each element with its index (IndexedValue). */
public final class TransformingIterator implements Iterator, IterableMarker {
    private final IndexingIterator indexing;

    public TransformingIterator(Iterator iterator) {
        this.indexing = new IndexingIterator(iterator);
    }

    @Override
    public boolean hasNext() {
        return indexing.hasNext();
    }

    @Override
    public Object next() {
        return indexing.next();
    }
}
