package unnamed;

import java.util.LinkedHashMap;

/** The image memory cache: strongly held images first, then weakly held ones. */
public final class TwoLevelMemoryCache {
    public final LinkedHashMap<Object, CachedImage> strongCache = new LinkedHashMap<>(0, 0.75f, true);
    public final WeakMemoryCache weakCache = new WeakMemoryCache();
}
