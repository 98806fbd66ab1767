package unnamed;

import java.util.TreeMap;

/** A map whose String keys match regardless of case. */
public final class IgnoreCaseMap extends TreeMap<String, Object> {
    public IgnoreCaseMap() {
        super(String.CASE_INSENSITIVE_ORDER);
    }
}
