/*
 * Walks a TrackedList in both directions and fails fast on outside edits. It snapshots the list's
 * modification count, compares it before every read or write, and refreshes the snapshot after
 * each change it makes itself.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

public final class ObservableListIterator implements ListIterator, IterableMarker {
    public final TrackedList list;
    /**
     * Index of the element last returned by next, one below the next element to return. Starting
     * at position i stores i - 1, so starting at 0 gives -1, and hasNext holds for any non-empty
     * list.
     */
    public int cursor;
    public int expectedModCount;

    public ObservableListIterator(TrackedList list, int i) {
        this.list = list;
        this.cursor = i - 1;
        this.expectedModCount = list.getModificationCount();
    }

    public final void checkForComodification() {
        if (this.list.getModificationCount() != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        checkForComodification();
        // Inserts just after cursor and steps over the new element, so next returns the element
        // that followed it: with cursor 1 the item goes to index 2 and cursor becomes 2.
        int index = this.cursor + 1;
        this.list.add(index, obj);
        this.cursor++;
        // Re-synced after its own change, so only changes made outside this iterator trigger the
        // exception.
        this.expectedModCount = this.list.getModificationCount();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.list.size() - 1;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor >= 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        checkForComodification();
        int i = this.cursor + 1;
        IndexChecks.checkIndex(i, this.list.size());
        Object obj = this.list.get(i);
        this.cursor = i;
        return obj;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor + 1;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        checkForComodification();
        // Reads at cursor and then steps back, so previous right after next returns the same
        // element.
        IndexChecks.checkIndex(this.cursor, this.list.size());
        Object obj = this.list.get(this.cursor);
        this.cursor--;
        return obj;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        checkForComodification();
        // Removes at cursor and steps back; after a next, the following next returns the element
        // that shifted into the freed slot.
        this.list.remove(this.cursor);
        this.cursor--;
        this.expectedModCount = this.list.getModificationCount();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        checkForComodification();
        this.list.set(this.cursor, obj);
        this.expectedModCount = this.list.getModificationCount();
    }
}
