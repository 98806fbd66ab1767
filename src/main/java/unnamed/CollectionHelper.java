package unnamed;

import java.util.HashMap;

/**
 * Builds a mutable HashMap holding the single given entry.
 */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    public static <K, V> HashMap<K, V> mapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<>(1);
        map.put(key, value);
        return map;
    }
}
