package unnamed;

import android.widget.PopupWindow;

/** Tells a PopupMenuHelper that its popup went away. */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupMenuHelper helper;

    public PopupDismissListener(PopupMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.dismiss();
    }
}
