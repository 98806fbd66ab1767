/*
 * Receives either just the appended items or the full list after a replacement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ListChangeListener {

    void onItemsAppended( final ArrayList addedItems );

    void onItemsReplaced( final List allItemsAfterReplace );

}
