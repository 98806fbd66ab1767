package unnamed;

import android.content.Context;

/** Holds the values the request SDK keeps between requests, one store per process. */
public final class CacheStore {
    public static CacheStore instance;
    public final Context context;
    public CachedData data;

    public CacheStore(Context context) {
        this.context = context;
    }

    public static synchronized CacheStore getInstance(Context context) {
        if (instance == null) {
            instance = new CacheStore(context);
        }
        return instance;
    }

    /** The stored values, or null when nothing was stored. */
    public CachedData load() {
        return data;
    }
}
