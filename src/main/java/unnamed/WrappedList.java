package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * The values of one key of a multimap as a list. Adding to an empty list puts it in the
 * multimap; removing the last value takes it out; the multimap's total follows each change.
 */
public class WrappedList extends AbstractList {
    public final MapBasedMultimap owner;
    public final Object key;
    public final List delegate;
    public final WrappedList ancestor;

    public WrappedList(MapBasedMultimap owner, Object key, List delegate, WrappedList ancestor) {
        this.owner = owner;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object set(int index, Object element) {
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        boolean wasEmpty = delegate.isEmpty();
        delegate.add(index, element);
        owner.totalSize++;
        if (wasEmpty) {
            owner.map.put(key, delegate);
        }
    }

    @Override
    public Object remove(int index) {
        Object removed = delegate.remove(index);
        owner.totalSize--;
        if (delegate.isEmpty()) {
            owner.map.remove(key);
        }
        return removed;
    }
}
