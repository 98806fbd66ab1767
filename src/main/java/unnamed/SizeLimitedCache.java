/*
 * Keeps cached spans in an ordered set with a running byte total. Whenever the total would exceed
 * the limit, it evicts spans in set order through the owning cache.
 */
package unnamed;

import java.util.TreeSet;

public final class SizeLimitedCache {
    public final TreeSet spans;
    public final long maxSize;
    public long currentSize;

    public SizeLimitedCache(long l) {
        this.maxSize = l;
        this.spans = new TreeSet(new IndexedComparator(8));
    }

    public final void addSpan(SimpleSpanCache cache, CachedSpan span) {
        this.spans.add(span);
        this.currentSize += span.length;
        // A zero extra means only the spans just added must fit.
        trim(cache, 0L);
    }

    // Evicts the first spans until the extra bytes fit into the limit
    public final void trim(SpanCache spanCache, long l) {
        // Example: with a limit of 100, a total of 90 and an extra of 20, 110 is over 100, so the
        // first span is removed. The loop ends only when removal through the cache lowers this
        // total or empties the set.
        while (this.currentSize + l > this.maxSize && !this.spans.isEmpty()) {
            CacheSpan first = (CacheSpan) this.spans.first();
            SimpleSpanCache cache = (SimpleSpanCache) spanCache;
            synchronized (cache) {
                // Evicting from a released cache fails this state check.
                Checks.checkState(!cache.released);
                cache.removeSpan(first);
            }
        }
    }
}
