/*
 * Wraps a set so that size and contains read the delegate directly, while remove and clear call
 * guard.checkMutable before changing it. add is not overridden, so AbstractSet's add throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** A view of a set whose removals first ask guard whether the data may change. */
public final class CheckedSet extends AbstractSet {
    public final LockHolder guard;
    public final Set delegate;

    public CheckedSet(LockHolder guard, Set delegate) {
        this.guard = guard;
        this.delegate = delegate;
    }

    @Override
    public Iterator iterator() {
        // Iterators are wrapped in LockedIterator with the same guard, so removal through them
        // does not go straight to the delegate's iterator.
        return new LockedIterator(guard, delegate.iterator());
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public boolean contains(Object o) {
        return delegate.contains(o);
    }

    @Override
    public boolean remove(Object o) {
        guard.checkMutable();
        return delegate.remove(o);
    }

    @Override
    public void clear() {
        guard.checkMutable();
        delegate.clear();
    }
}
