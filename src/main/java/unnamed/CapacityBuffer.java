package unnamed;

import java.util.ArrayDeque;

/** Keeps at most capacity items; adding one more drops the oldest. */
public final class CapacityBuffer {
    public final int capacity;
    public final ArrayDeque<Object> items = new ArrayDeque<>();

    public CapacityBuffer(int capacity) {
        this.capacity = capacity;
    }

    public void add(Object item) {
        if (items.size() == capacity) {
            items.removeFirst();
        }
        items.addLast(item);
    }
}
