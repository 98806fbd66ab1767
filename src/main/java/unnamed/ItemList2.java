/*
 * Item list kept sorted by the shared ordering, which compares the keys made by KeyFunction(6) in
 * natural order. EMPTY wraps the empty list.
 */
package unnamed;

import java.util.List;

public final class ItemList2 {
    public static final ItemList2 EMPTY;
    public static final KeyOrdering listSerializer = new KeyOrdering(new KeyFunction(6), NaturalOrder.INSTANCE);
    public final ImmutableList items;

    static {
        MediaLoadDataHolder mediaLoadDataHolder = ImmutableList.DEFAULT;
        EMPTY = new ItemList2(RegularImmutableList.EMPTY);
        CommonUtil.intToKey(0);
        CommonUtil.intToKey(1);
    }

    public ItemList2(List list) {
        this.items = ImmutableList.sortedCopyOf(listSerializer, list);
    }
}
