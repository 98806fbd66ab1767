package unnamed;

/**
 * Produces replacement data when a stored file is found corrupt.
 */
public interface CorruptionCallback {

    Object apply(StoreCorruptionException exception);
}
