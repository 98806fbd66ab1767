package unnamed;

import android.graphics.drawable.Drawable;

import coil.memory.MemoryCache;

/**
 * A successful image load: the drawable, its request, where it came from (dataSource, 1 for the
 * memory cache), its memory and disk cache keys, whether it was sampled and whether the
 * placeholder came from the memory cache.
 */
public final class LoadSuccessResult {
    public final Drawable drawable;
    public final ImageLoadRequest request;
    public final int dataSource;
    public final MemoryCache.Key memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public LoadSuccessResult(Drawable drawable, ImageLoadRequest request, int dataSource,
            MemoryCache.Key memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }
}
