/*
 * Static helpers that forward to the Window.Callback overloads taking a search event or an action
 * mode type.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackUtils {
    public static boolean dispatchSearchRequested(Window.Callback callback, SearchEvent searchEvent) {
        // Returns whatever the callback reports for the search request.
        return callback.onSearchRequested(searchEvent);
    }

    public static android.view.ActionMode startActionModeForType(Window.Callback callback, ActionMode.Callback actionModeCallback, int type) {
        // type is passed through unchanged, and the callback's action mode, which may be null, is
        // returned.
        return callback.onWindowStartingActionMode(actionModeCallback, type);
    }
}
