/*
 * Adapts one of two menu views to the ActionWrapperBase interface and picks its behaviour by kind.
 * The button variant reaches its popup through its popup callback's presenter and invokes its item
 * through an item invoker. The view-item variant drives its ActionMenuController directly. Each
 * override reads kind first and casts sourceParsingHandler to the matching view type, so kind and
 * the stored view must agree.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.ShowableListMenu;

/**
 * kind records which view is wrapped: 0 for an ActionMenuItemButton, 1 for an ActionMenuViewItem.
 * Every method switches on it before casting sourceParsingHandler.
 */
public final class ActionMenuItemWrapper extends ActionWrapperBase {

    /**
     * Fixed by whichever constructor ran and never changed afterwards.
     */
    public final int kind;
    public final View sourceParsingHandler;

    /**
     * The view-item constructor passes parent, not the wrapped item, to the base class.
     */
    public ActionMenuItemWrapper(ActionMenuViewItem actionMenuViewItem, ActionMenuViewItem parent) {
        super(parent);
        this.kind = 1;
        this.sourceParsingHandler = actionMenuViewItem;
    }

    public ActionMenuItemWrapper(ActionMenuItemButton sourcePresent) {
        super(sourcePresent);
        this.kind = 0;
        this.sourceParsingHandler = sourcePresent;
    }

    @Override
    public boolean expandActionView() {
        switch (this.kind) {
            case 1: {
                // The controller's menu is shown only when it has no popup yet, so this returns
                // true only when this call showed it and false when a popup already existed.
                ActionMenuViewItem sourcePresent = (ActionMenuViewItem) sourceParsingHandler;
                ActionMenuController sourceHandler = sourcePresent.actionMenu;
                boolean fromTemplate = false;
                if (sourceHandler.popup == null) {
                    sourceHandler.show();
                    fromTemplate = true;
                }
                return fromTemplate;
            }
            default:
                return super.expandActionView();
        }
    }

    @Override
    public final ShowableListMenu getAction() {
        switch (kind) {
            case 0: {
                // The callback, the presenter's helper and the popup may each be missing; a null
                // callback or helper yields null instead of a popup.
                ActionMenuItemView.PopupCallback itemHolder = ((ActionMenuItemButton) sourceParsingHandler).popupCallback;
                if (itemHolder != null) {
                    PopupMenuHelper popupMenu = ((MenuPopupCallback) itemHolder).presenter.popupHelper;
                    if (popupMenu != null) {
                        return popupMenu.getPopup();
                    }
                }
                return null;
            }
            default: {
                PopupMenuHelper popupMenuHelper = ((ActionMenuViewItem) sourceParsingHandler).actionMenu.overflowPopup;
                return popupMenuHelper == null ? null : popupMenuHelper.getPopup();
            }
        }
    }

    @Override
    public final boolean invokeAction() {
        switch (kind) {
            case 0: {
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) sourceParsingHandler;
                MenuBuilder.ItemInvoker itemInvoker = ((ActionMenuItemButton) actionMenuItemView).itemInvoker;
                // Returns true only when the invoker handled the item and the popup found by
                // getAction is present and showing afterwards.
                if (itemInvoker != null && itemInvoker.invokeItem(actionMenuItemView.getItemData())) {
                    ShowableListMenu action = getAction();
                    return action != null && action.isShowing();
                }
                return false;
            }
            default: {
                ((ActionMenuViewItem) sourceParsingHandler).actionMenu.dismiss();
                return true;
            }
        }
    }
}
