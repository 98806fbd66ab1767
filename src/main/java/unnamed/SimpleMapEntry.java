package unnamed;

import java.util.AbstractMap;

/** A read-only key and value. */
public final class SimpleMapEntry extends AbstractMap.SimpleImmutableEntry {
    public SimpleMapEntry(Object key, Object value) {
        super(key, value);
    }
}
