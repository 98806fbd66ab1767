package unnamed;

/** The item of an IndexedItem. */
public class ItemValue {
}
