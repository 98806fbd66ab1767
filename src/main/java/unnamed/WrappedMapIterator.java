package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** The entries of a WrappedMap, each value as a list view; remove drops the key and its values. */
public final class WrappedMapIterator implements Iterator {
    public final WrappedMap map;
    public final Iterator<Map.Entry> delegate;
    public Collection current;

    public WrappedMapIterator(WrappedMap map) {
        this.map = map;
        this.delegate = map.submap.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = delegate.next();
        current = (Collection) entry.getValue();
        return map.wrapEntry(entry);
    }

    @Override
    public void remove() {
        delegate.remove();
        map.owner.totalSize -= current.size();
        current.clear();
    }
}
