/*
 * Wraps a delegate Collection so that reads pass straight through while changes are gated by the
 * LockHolder. remove, removeAll, retainAll and clear call lock.checkMutable() first, and add and
 * addAll always throw UnsupportedOperationException. Iterators come back wrapped in a
 * LockedIterator that shares the same lock.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class LockedCollection implements Collection
{
    /**
     * Held by reference as given to the constructor, so changes made directly on the delegate show
     * through this view.
     */
    public final Collection delegate;
    public final LockHolder lock;
    
    public LockedCollection(final LockHolder lock, final Collection delegate) {
        this.lock = lock;
        this.delegate = delegate;
    }
    
    @Override
    public final boolean add(final Object o) {
        // Adding is refused whatever the lock state, so through this class the delegate can only
        // shrink or be cleared.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Every mutating call runs lock.checkMutable() before it touches delegate. Reads, equals, hashCode and
     * toString skip it. New mutators should keep this order.
     */
    @Override
    public final void clear() {
        this.lock.checkMutable();
        this.delegate.clear();
    }
    
    @Override
    public final boolean contains(final Object o) {
        return this.delegate.contains(o);
    }
    
    @Override
    public final boolean containsAll(final Collection collection) {
        return this.delegate.containsAll(collection);
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality and hashing follow the delegate's own rules, so this wrapper compares like the
        // collection it wraps.
        return this.delegate.equals(o);
    }
    
    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
    
    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }
    
    @Override
    public final Iterator iterator() {
        // Each call wraps a fresh delegate iterator, passing the same lock along.
        return (Iterator)new LockedIterator(this.lock, this.delegate.iterator());
    }
    
    @Override
    public final boolean remove(final Object o) {
        this.lock.checkMutable();
        // If checkMutable() throws, the delegate is never reached and stays unchanged.
        return this.delegate.remove(o);
    }
    
    @Override
    public final boolean removeAll(final Collection collection) {
        this.lock.checkMutable();
        return this.delegate.removeAll((Collection<?>)collection);
    }
    
    @Override
    public final boolean retainAll(final Collection collection) {
        this.lock.checkMutable();
        return this.delegate.retainAll((Collection<?>)collection);
    }
    
    @Override
    public final int size() {
        return this.delegate.size();
    }
    
    @Override
    public final Object[] toArray() {
        return this.delegate.toArray();
    }
    
    @Override
    public final String toString() {
        return this.delegate.toString();
    }
    
    /**
     * The array comes straight from delegate, with no lock.checkMutable() call.
     */
    @Override
    public final Object[] toArray(final Object[] array) {
        return this.delegate.toArray(array);
    }
}
