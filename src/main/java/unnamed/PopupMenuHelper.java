package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;

import com.player.zid.R;

public class PopupMenuHelper {
    public final Context context;
    public final boolean overflowOnly;
    public final int defStyleAttr;
    public final MenuBuilder menu;
    public View anchor;
    public MenuPopup popup;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean overlapAnchor;

    public int gravity = Gravity.START;

    /**
     * Callback for observing interactions with the popup.
     */
    public MenuPresenter.Callback presenterCallback;

    public final PopupDismissListener internalDismissListener = new PopupDismissListener(this);

    /**
     * Creates a new instance.
     *
     * @param context      Context used for constructing views.
     * @param menu         Menu to show in the popup.
     * @param anchor       Anchor view for the popup.
     * @param overflowOnly Passed on to the popup.
     * @param defStyleAttr Passed on to the popup.
     * @param defStyleRes  Not used.
     */
    public PopupMenuHelper(
            Context context,
            MenuBuilder menu,
            View anchor,
            boolean overflowOnly,
            int defStyleAttr,
            int defStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
        this.overflowOnly = overflowOnly;
        this.defStyleAttr = defStyleAttr;
    }

    /**
     * Built once and cached until dismiss clears it; gravity, overlapAnchor and the callback are
     * read only here, so later changes do not reach an existing popup.
     */
    public final MenuPopup getPopup() {
        if (popup == null) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point smallestsize = new Point();
            display.getRealSize(smallestsize);
            int smallestWidth = Math.min(smallestsize.x, smallestsize.y);
            int cascadingMenuMinSmallestWidth =
                    context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
            MenuPopup popup;
            // The smaller display side is compared, so rotating the device does not change which
            // popup type is chosen.
            if (smallestWidth >= cascadingMenuMinSmallestWidth) {
                popup = new CascadingMenuPopup(context, anchor, defStyleAttr, overflowOnly);
            } else {
                popup = new StandardMenuPopup(context, menu, anchor, defStyleAttr, overflowOnly);
            }
            popup.addMenu(menu);
            popup.setOnDismissListener(internalDismissListener);
            popup.setAnchorView(anchor);
            popup.setCallback(presenterCallback);
            popup.setOverlapAnchor(overlapAnchor);
            popup.setGravity(gravity);
            this.popup = popup;
        }
        return popup;
    }

    public final boolean isShowing() {
        ShowableListMenu popup = this.popup;
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        // Dropping the popup makes the next getPopup rebuild it with current settings.
        popup = null;
        PopupWindow.OnDismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useOffsets, boolean overlapAnchor) {
        MenuPopup popup = getPopup();
        popup.setShowTitle(overlapAnchor);
        if (useOffsets) {
            int hgrav =
                    Gravity.getAbsoluteGravity(gravity, anchor.getLayoutDirection())
                            & Gravity.HORIZONTAL_GRAVITY_MASK;
            // With right gravity the offset is measured from the anchor's right edge, so the
            // anchor width is subtracted.
            if (hgrav == Gravity.RIGHT) {
                x -= anchor.getWidth();
            }

            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            float scale = context.getResources().getDisplayMetrics().density;
            // Half of a 48 dp touch target: at density 2.0 this is 48 px, giving a 96 by 96 px
            // epicenter centered on (x, y).
            int halfTouchSize = (int) (scale * 48.0f / 2.0f);
            popup.epicenterBounds = new Rect(x - halfTouchSize, y - halfTouchSize, x + halfTouchSize, y + halfTouchSize);
        }
        popup.show();
    }
}
