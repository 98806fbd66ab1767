package unnamed;

/** Renamed kotlin.collections.AbstractList: a read-only list given its size and get. */
public abstract class ReadOnlyListBase extends kotlin.collections.AbstractList<Object> {
    protected ReadOnlyListBase() {
    }
}
