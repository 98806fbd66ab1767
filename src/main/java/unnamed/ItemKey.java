package unnamed;

/** The key of an IndexedItem2. */
public class ItemKey {
}
