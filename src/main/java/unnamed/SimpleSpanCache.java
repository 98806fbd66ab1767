package unnamed;

/** A cache of spans whose size SizeLimitedCache keeps under its limit, least recently used first out. */
public final class SimpleSpanCache implements SpanCache {
    public final SizeLimitedCache evictor;
    public boolean released;

    public SimpleSpanCache(SizeLimitedCache evictor) {
        this.evictor = evictor;
    }

    public synchronized void removeSpan(CacheSpan span) {
        if (evictor.spans.remove(span)) {
            evictor.currentSize -= span.length;
        }
    }
}
