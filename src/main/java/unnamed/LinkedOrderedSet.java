package unnamed;

/**
 * Immutable insertion-ordered set: each element maps to its Links, and the first and last elements
 * are kept (Symbols.END_OF_CHAIN when empty).
 */
public final class LinkedOrderedSet implements PersistentOrderedSet {
    public static final LinkedOrderedSet EMPTY = new LinkedOrderedSet(Symbols.END_OF_CHAIN, Symbols.END_OF_CHAIN, PersistentHashMap.EMPTY);

    public final Object firstElement;
    public final Object lastElement;
    public final PersistentHashMap hashMap;

    public LinkedOrderedSet(Object firstElement, Object lastElement, PersistentHashMap hashMap) {
        this.firstElement = firstElement;
        this.lastElement = lastElement;
        this.hashMap = hashMap;
    }
}
