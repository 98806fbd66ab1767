package unnamed;

import java.util.BitSet;

/** The indexes that are active now. */
public final class ActiveIndexSet {
    private final BitSet active;

    public ActiveIndexSet(int capacity) {
        active = new BitSet(capacity);
    }

    public void add(int index) {
        active.set(index);
    }
}
