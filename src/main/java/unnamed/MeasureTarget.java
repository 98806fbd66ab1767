package unnamed;

/** Content that can be measured under packed constraints. */
public interface MeasureTarget {
    PlacedItem measure(long constraints);
}
