package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** The overflow button of an action menu: pressing through it opens the controller's overflow menu. */
public class ActionMenuViewItem extends AppCompatImageView {
    public final ActionMenuController actionMenu;

    public ActionMenuViewItem(Context context, ActionMenuController actionMenu) {
        super(context);
        this.actionMenu = actionMenu;
        actionMenu.overflowAnchor = this;
    }
}
