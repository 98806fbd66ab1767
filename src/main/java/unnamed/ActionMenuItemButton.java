package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * An action bar item button that keeps the item invoker and popup callback its presenter gives
 * it, so that ActionMenuItemWrapper can reach them (appcompat keeps them to its own package).
 */
public class ActionMenuItemButton extends ActionMenuItemView {
    public MenuBuilder.ItemInvoker itemInvoker;
    public PopupCallback popupCallback;

    public ActionMenuItemButton(Context context) {
        super(context);
    }

    @Override
    public void setItemInvoker(MenuBuilder.ItemInvoker invoker) {
        this.itemInvoker = invoker;
        super.setItemInvoker(invoker);
    }

    @Override
    public void setPopupCallback(PopupCallback popupCallback) {
        this.popupCallback = popupCallback;
        super.setPopupCallback(popupCallback);
    }
}
