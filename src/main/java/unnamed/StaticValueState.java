/*
 * Wraps a value fixed at construction; getValue returns that same reference on every call.
 */
package unnamed;

/** A ValueState that never changes. */
public final class StaticValueState implements ValueState {
    public final Object value;

    public StaticValueState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
