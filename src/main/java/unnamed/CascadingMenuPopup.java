package unnamed;

import android.content.Context;
import android.view.View;

/** A MenuPopup whose submenus open beside it, for wide screens; its menu comes with addMenu. */
public final class CascadingMenuPopup extends MenuPopup {
    public CascadingMenuPopup(Context context, View anchor, int defStyleAttr, boolean overflowOnly) {
        super(context, null, anchor, defStyleAttr, overflowOnly);
    }
}
