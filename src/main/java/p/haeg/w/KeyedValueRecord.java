package p.haeg.w;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;

/**
 * The ad-quality SDK's record of values handed back for a key: g keeps, per key, the last value
 * its callback was given.
 */
public final class KeyedValueRecord {
    public final Map<Object, Object> values = new WeakHashMap<>();

    public static Object g(KeyedValueRecord receiver, Object key, Object value) {
        receiver.values.put(key, value);
        return Unit.INSTANCE;
    }
}
