package unnamed;

/** Told about the steps of an image request. */
public interface ImageEventListener {
}
