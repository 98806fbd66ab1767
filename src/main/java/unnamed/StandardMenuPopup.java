package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/** A MenuPopup of one list, for narrow screens. */
public final class StandardMenuPopup extends MenuPopup {
    public StandardMenuPopup(Context context, MenuBuilder menu, View anchor, int defStyleAttr, boolean overflowOnly) {
        super(context, menu, anchor, defStyleAttr, overflowOnly);
    }
}
