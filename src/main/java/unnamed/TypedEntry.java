package unnamed;

/** A metadata box that names its type as a four-character code. */
public interface TypedEntry {
    int getType();
}
