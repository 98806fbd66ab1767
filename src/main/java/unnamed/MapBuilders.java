package unnamed;

import java.util.Map;

import kotlin.Pair;

/** Renamed Kotlin map builders (kotlin.collections.MapsKt). */
public final class MapBuilders {
    private MapBuilders() {
    }

    /** The map of one pair, as mapOf(pair) makes it. */
    public static <K, V> Map<K, V> singletonMap(Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }
}
