package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The popups of an action menu: overflowPopup lists the items that don't fit, popupHelper shows a
 * submenu of an item button; popup is an opening of the overflow menu still waiting to run.
 */
public class ActionMenuController {
    public final Context context;
    public final MenuBuilder menu;
    public View overflowAnchor;
    public PopupMenuHelper overflowPopup;
    public PopupMenuHelper popupHelper;
    public Runnable popup;

    public ActionMenuController(Context context, MenuBuilder menu) {
        this.context = context;
        this.menu = menu;
    }

    /** Opens the overflow menu at its anchor. */
    public void show() {
        if (overflowAnchor == null) {
            return;
        }
        overflowPopup = new PopupMenuHelper(context, menu, overflowAnchor, true, 0, 0);
        overflowPopup.showAt(0, 0, false, false);
    }

    /** Closes the overflow menu, and drops an opening that hasn't run yet. */
    public void dismiss() {
        if (popup != null && overflowAnchor != null) {
            overflowAnchor.removeCallbacks(popup);
        }
        popup = null;
        if (overflowPopup != null) {
            if (overflowPopup.isShowing()) {
                overflowPopup.getPopup().dismiss();
            }
            overflowPopup = null;
        }
    }
}
