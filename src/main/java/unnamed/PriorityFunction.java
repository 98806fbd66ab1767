package unnamed;

/** Gives an item's priority; higher sorts first (DelegatingComparator). */
public interface PriorityFunction {
    int a(Object item);
}
