package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** A WrappedList over a list with fast random access. */
public final class RandomAccessWrappedList extends WrappedList implements RandomAccess {
    public RandomAccessWrappedList(MapBasedMultimap owner, Object key, List delegate, WrappedList ancestor) {
        super(owner, key, delegate, ancestor);
    }
}
