package unnamed;

/** Receives a result item; fromCache tells whether it came from a cache. */
public interface ResultDeliveryTarget {
    void deliver(ResultItem item, boolean fromCache);
}
