package unnamed;

/** Ranks an item; higher sorts first (DelegatingComparator). */
public interface RankFunction {
    int a(Object item);
}
