package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** A registry of shared values by key, one per factory call. */
public final class SharedRegistry {
    public final ConcurrentHashMap<Object, Object> entries = new ConcurrentHashMap<>();
}
