/*
 * Walks a list forward and backward from a start position without allowing changes; position sits
 * between elements, so next reads the element at it and previous reads the one just before it.
 */
package unnamed;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Read-only list iterator over an immutable list, starting at a given position.
 */
public final class MediaLoadDataHolder extends UnmodifiableListIterator {
    public final List list;
    public int position;

    public MediaLoadDataHolder(List list, int position) {
        ListUtils.checkIndex(position, list.size() + 1);
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads and then advances: from position 0 on [a, b], next returns a and leaves position
        // at 1.
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back before reading, so calling previous right after next returns that same
        // element again.
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }
}
