/*
 * Presents a ListIterator in reverse order: next and hasNext use the delegate's previous and
 * hasPrevious, and the other way round. Indexes are converted through the owner's reverseIndex,
 * and a canRemove flag decides whether remove or set is allowed; a move sets it, while add or
 * remove clears it.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReversedListIterator implements ListIterator {
    public boolean canRemove;
    public final ListIterator delegate;
    public final IndexMapper owner;

    public ReversedListIterator(IndexMapper indexMapper, ListIterator listIterator) {
        this.delegate = listIterator;
        this.owner = indexMapper;
    }

    @Override // java.util.ListIterator
    public final void add(Object e) {
        ListIterator listIterator = this.delegate;
        // After the add the delegate's cursor sits past the new element; stepping back once puts
        // it before it, so a reversed previous returns the new element and a reversed next skips
        // it, as ListIterator.add requires.
        listIterator.add(e);
        listIterator.previous();
        this.canRemove = false;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        ListIterator listIterator = this.delegate;
        if (listIterator.hasPrevious()) {
            this.canRemove = true;
            return listIterator.previous();
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        // The delegate's forward next index is mapped through the owner's reverseIndex to give the
        // position in reversed order.
        int nextIndex = this.delegate.nextIndex();
        return this.owner.reverseIndex(nextIndex);
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        ListIterator listIterator = this.delegate;
        if (listIterator.hasNext()) {
            this.canRemove = true;
            return listIterator.next();
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Worked from the mapped next index rather than the delegate's own previousIndex, so both
        // indexes stay in reversed terms.
        return nextIndex() - 1;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        // One remove per move: remove clears canRemove, so a second call with no next or previous
        // in between fails checkState.
        Preconditions.checkState(this.canRemove, "no calls to next() since the last call to remove()");
        this.delegate.remove();
        this.canRemove = false;
    }

    @Override // java.util.ListIterator
    public final void set(Object e) {
        // set also needs a prior move but leaves canRemove as it is, so set can repeat and still
        // be followed by remove; after add it fails.
        Preconditions.checkState(this.canRemove);
        this.delegate.set(e);
    }
}
