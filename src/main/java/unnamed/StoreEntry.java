package unnamed;

/** An entry of a Store. */
public class StoreEntry {
}
