/*
 * Pairs an ItemKey with an int index; every instance shares DEFAULT_SORTER, an ItemComparator
 * built with argument 2.
 */
package unnamed;

public final class IndexedItem2 {
    public static final ItemComparator DEFAULT_SORTER = new ItemComparator(2);
    public final ItemKey key;
    public final int index;

    public IndexedItem2(ItemKey item, int index) {
        this.key = item;
        this.index = index;
    }
}
