package unnamed;

/**
 * Options left at their defaults: defaultsMask has a bit set for each option that keeps its default
 * (16383: all fourteen); first is the first option's value when its bit is clear.
 */
public final class DefaultOptions {
    public final Object first;
    public final int defaultsMask;

    public DefaultOptions(Object first, int defaultsMask) {
        this.first = first;
        this.defaultsMask = defaultsMask;
    }
}
