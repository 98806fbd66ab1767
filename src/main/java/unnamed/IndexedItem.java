/*
 * Pairs an ItemValue with an int index, both fixed at construction.
 */
package unnamed;

public final class IndexedItem {

    public final int index;
    public final ItemValue item;

    public IndexedItem(ItemValue item, int i) {
        this.index = i;
        this.item = item;
    }
}
