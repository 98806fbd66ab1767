package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A value cell changed by compare-and-set (the render-state cell of a MultiModeHolder of index 8).
 */
public final class StateCell {
    public final AtomicReference<Object> value = new AtomicReference<>();

    /** Sets update when the cell holds expected; true when it did. */
    public boolean replace(Object expected, Object update) {
        return this.value.compareAndSet(expected, update);
    }
}
