package unnamed;

/** Converts animated values to and from the vectors an animation runs on. */
public interface ValueConverter {
}
