/*
 * Records popup settings in fields and applies them only when show runs, which builds a new
 * appcompat MenuPopupHelper from the menu, anchor, style, gravity, listeners and offsets. dismiss,
 * isShowing and getListView all go through that helper, so before the first show they do nothing,
 * return false and return null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;

/**
 * A menu shown as a popup next to its anchor (PopupMenuHelper). It hands on to appcompat's
 * MenuPopupHelper, built when the popup is shown from the settings made before.
 */
public abstract class MenuPopup implements ShowableListMenu {
    public final Context context;
    public final int defStyleAttr;
    public final boolean overflowOnly;
    public MenuBuilder menu;
    public View anchor;
    public PopupWindow.OnDismissListener dismissListener;
    public MenuPresenter.Callback callback;
    public boolean overlapAnchor;
    public boolean showTitle;
    public int gravity;
    public int horizontalOffset;
    public int verticalOffset;
    public boolean hasOffsets;
    public Rect epicenterBounds;
    public MenuPopupHelper helper;

    /**
     * menu and anchor can be replaced later through addMenu and setAnchorView; defStyleAttr and
     * overflowOnly stay fixed for every helper built.
     */
    public MenuPopup(Context context, MenuBuilder menu, View anchor, int defStyleAttr, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
        this.defStyleAttr = defStyleAttr;
        this.overflowOnly = overflowOnly;
    }

    public void addMenu(MenuBuilder menu) {
        this.menu = menu;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setAnchorView(View anchor) {
        this.anchor = anchor;
    }

    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
    }

    public void setOverlapAnchor(boolean overlapAnchor) {
        this.overlapAnchor = overlapAnchor;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * Setting either offset switches show to the offset form, so the other offset is passed as
     * well, as 0 if it was never set.
     */
    public void setHorizontalOffset(int offset) {
        this.horizontalOffset = offset;
        this.hasOffsets = true;
    }

    public void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
        this.hasOffsets = true;
    }

    @Override
    public void show() {
        // A new helper is built on each show and replaces the previous reference, so settings
        // changed since the last show take effect on the next one.
        helper = new MenuPopupHelper(context, menu, anchor, overflowOnly, defStyleAttr);
        helper.setGravity(gravity);
        helper.setOnDismissListener(dismissListener);
        helper.setPresenterCallback(callback);
        // If no offset setter was ever called, the helper places the popup with its own default
        // position.
        if (hasOffsets) {
            helper.show(horizontalOffset, verticalOffset);
        } else {
            helper.show();
        }
    }

    @Override
    public void dismiss() {
        // helper is null until the first show, so dismissing earlier does nothing.
        if (helper != null) {
            helper.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        // False before the first show; after that it follows the most recently built helper.
        return helper != null && helper.isShowing();
    }

    @Override
    public ListView getListView() {
        return helper != null ? helper.getListView() : null;
    }
}
