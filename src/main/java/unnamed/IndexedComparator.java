/*
 * Sorts CacheSpan objects for eviction by lastTouchTimestamp, then by key, then by position, so
 * each step breaks ties left by the one before.
 */
package unnamed;

import java.util.Comparator;

/** Orders cache spans least recently used first, then by key and position (SizeLimitedCache). */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        CacheSpan lhs = (CacheSpan) first;
        CacheSpan rhs = (CacheSpan) second;
        // Timestamps win first: spans touched at 100 and 250 give a negative result, so the span
        // touched at 100 sorts earlier.
        if (lhs.lastTouchTimestamp != rhs.lastTouchTimestamp) {
            return Long.compare(lhs.lastTouchTimestamp, rhs.lastTouchTimestamp);
        }
        // Two spans of one key compare as 0 only when their positions also match.
        int keyOrder = lhs.key.compareTo(rhs.key);
        return keyOrder != 0 ? keyOrder : Long.compare(lhs.position, rhs.position);
    }
}
