package unnamed;

import java.util.Map;

/** Kotlin's shared empty map. */
public final class EmptyMapHolder {
    /**
     * One read-only empty map, taken from Kotlin at class initialization.
     */
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMapHolder() {
    }
}
