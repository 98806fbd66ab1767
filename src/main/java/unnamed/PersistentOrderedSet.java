package unnamed;

/** An immutable set that keeps its elements in insertion order. */
public interface PersistentOrderedSet {
}
