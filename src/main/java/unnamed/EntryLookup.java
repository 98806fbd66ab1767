package unnamed;

/** Looks up the entry stored under a key. */
public interface EntryLookup {

    Entry lookup(String key);
}
