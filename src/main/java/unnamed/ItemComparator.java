package unnamed;

import java.util.Comparator;

/** Orders items, picked by kind: 2 orders IndexedItem2 by index. */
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
            default:
                throw new IllegalStateException("No order of kind " + kind);
        }
    }
}
