package unnamed;

/** A cache that SizeLimitedCache trims. */
public interface SpanCache {
}
