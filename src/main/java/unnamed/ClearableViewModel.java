/*
 * A ViewModel that owns an ItemList and empties it in onCleared, after the framework's own
 * clearing has run.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ClearableViewModel extends ViewModel {

    /**
     * Static, so one factory is built with 29 when the class loads and is shared by every
     * instance.
     */
    public static final ArrayPoolFactory arrayPoolFactory = new ArrayPoolFactory(29);
    public final ItemList items = new ItemList();

    @Override
    public final void onCleared() {
        super.onCleared();
        ItemList itemList = this.items;
        Object[] objArr = itemList.elements;
        int i = itemList.size;
        if (i > 0) {
            objArr[0].getClass();
            throw new ClassCastException();
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = null;
        }
        itemList.size = 0;
    }
}
