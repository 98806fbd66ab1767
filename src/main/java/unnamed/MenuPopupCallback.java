package unnamed;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.ShowableListMenu;

/** The popup callback an ActionMenuController gives its item buttons: the popup of its submenu. */
public final class MenuPopupCallback extends ActionMenuItemView.PopupCallback {
    public final ActionMenuController presenter;

    public MenuPopupCallback(ActionMenuController presenter) {
        this.presenter = presenter;
    }

    @Override
    public ShowableListMenu getPopup() {
        return presenter.popupHelper != null ? presenter.popupHelper.getPopup() : null;
    }
}
