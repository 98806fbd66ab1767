package unnamed;

/** A metadata atom that names its type as a four-character code. */
public interface AtomEntry {
    int getType();
}
