package unnamed;

import java.util.Iterator;

/** An iterator whose remove first asks lock whether the data may change. */
public final class LockedIterator implements Iterator {
    public final LockHolder lock;
    public final Iterator delegate;

    public LockedIterator(LockHolder lock, Iterator delegate) {
        this.lock = lock;
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        lock.checkMutable();
        delegate.remove();
    }
}
