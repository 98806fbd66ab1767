package unnamed;

/** A state object that a derived state read: getKey gives its first record. */
public interface RecordReference {
    Object getKey();
}
