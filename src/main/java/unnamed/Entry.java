package unnamed;

/** An entry an EntryLookup hands out. */
public interface Entry {
}
