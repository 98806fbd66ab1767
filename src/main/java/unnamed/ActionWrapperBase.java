package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ShowableListMenu;

/** Forwards a press on a menu view to the popup it opens (ActionMenuItemWrapper). */
public abstract class ActionWrapperBase {
    public final View source;

    public ActionWrapperBase(View source) {
        this.source = source;
    }

    public abstract ShowableListMenu getAction();

    /** Shows the popup unless it is showing already. */
    public boolean expandActionView() {
        ShowableListMenu popup = getAction();
        if (popup != null && !popup.isShowing()) {
            popup.show();
        }
        return true;
    }

    /** Closes the popup if it is showing. */
    public boolean invokeAction() {
        ShowableListMenu popup = getAction();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }
}
