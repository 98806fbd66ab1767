package unnamed;

import java.util.IdentityHashMap;

/**
 * Values kept per scope object, compared by identity. currentValue is the value put last.
 */
public final class IdentityScopeMap {
    public final IdentityHashMap<Object, Object> values = new IdentityHashMap<>();
    public Object lastValue;

    public synchronized void put(Object scope, Object value) {
        this.values.put(scope, value);
        this.lastValue = value;
    }

    public synchronized Object currentValue() {
        return this.lastValue;
    }
}
