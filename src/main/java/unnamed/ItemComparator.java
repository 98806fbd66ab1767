package unnamed;

import java.util.Comparator;

/**
 * Orders items, picked by kind: 2 orders IndexedItem2 by index, 5 orders text segments (start, end
 * pairs) by length, shortest first.
 */
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 2:
                return Integer.compare(((IndexedItem2) first).index, ((IndexedItem2) second).index);
            case 5: {
                kotlin.Pair<Integer, Integer> a = (kotlin.Pair<Integer, Integer>) first;
                kotlin.Pair<Integer, Integer> b = (kotlin.Pair<Integer, Integer>) second;
                return Integer.compare(a.getSecond() - a.getFirst(), b.getSecond() - b.getFirst());
            }
            default:
                throw new IllegalStateException("No order of kind " + kind);
        }
    }
}
