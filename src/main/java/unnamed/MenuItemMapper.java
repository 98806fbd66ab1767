package unnamed;

import android.view.MenuItem;

/** Maps a menu item to the item a wrapped click listener should see. */
public interface MenuItemMapper {
    MenuItem map(MenuItem item);
}
