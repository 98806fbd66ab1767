package unnamed;

/** An observer of a value under a key; it keeps the last value it was handed. */
public abstract class ObservedValue {
    public final Object key;
    public Object value;

    protected ObservedValue(Object key) {
        this.key = key;
    }

    public abstract void onValueChanged(Object key, Object value);
}
