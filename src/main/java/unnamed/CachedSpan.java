package unnamed;

/** A span held in a SimpleSpanCache. */
public final class CachedSpan extends CacheSpan {
    public CachedSpan(String key, long position, long length, long lastTouchTimestamp) {
        super(key, position, length, lastTouchTimestamp);
    }
}
