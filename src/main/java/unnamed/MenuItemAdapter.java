/*
 * List adapter that shows a menu's items while hiding the item that is currently expanded. It
 * reads the menu's visible items when includeHidden is true and its non-action items otherwise,
 * and updateSelection records where the expanded item sits in that same list. getCount drops that
 * one row and getItem shifts positions at or past it by one, so both rely on selectedPosition
 * being current. The constructor and notifyDataSetChanged refresh it before the list is read.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    /**
     * When true, getView turns on forced icons for each row it binds.
     */
    public boolean forceShowIcons;
    public final boolean includeHidden;
    public final LayoutInflater inflater;
    public final int itemLayoutId;
    public final MenuBuilder menuBuilder;
    /**
     * Position of the hidden expanded item in the source list, or -1 when every item is shown.
     */
    public int selectedPosition = -1;

    public MenuItemAdapter(MenuBuilder menuModel, LayoutInflater layoutInflater, boolean includeHidden, int itemLayoutRes) {
        this.includeHidden = includeHidden;
        this.inflater = layoutInflater;
        this.menuBuilder = menuModel;
        this.itemLayoutId = itemLayoutRes;
        // Computed here so that getCount and getItem agree before the first notifyDataSetChanged.
        updateSelection();
    }

    /**
     * Sets selectedPosition to the expanded item's index in the list that getItem reads, or -1
     * when nothing is expanded or it is not in that list.
     */
    public final void updateSelection() {
        MenuBuilder menuModel = this.menuBuilder;
        MenuItemImpl expandedItem = menuModel.getExpandedItem();
        if (expandedItem != null) {
            ArrayList<MenuItemImpl> arrayList = this.includeHidden ? menuModel.getVisibleItems() : menuModel.getNonActionItems();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (arrayList.get(i) == expandedItem) {
                    this.selectedPosition = i;
                    return;
                }
            }
        }
        this.selectedPosition = -1;
    }

    @Override // android.widget.Adapter
    public final MenuItemImpl getItem(int position) {
        ArrayList<MenuItemImpl> arrayList;
        if (this.includeHidden) {
            arrayList = this.menuBuilder.getVisibleItems();
        } else {
            arrayList = this.menuBuilder.getNonActionItems();
        }
        int i = this.selectedPosition;
        // Skips the hidden row: with selectedPosition 2, positions 0 and 1 map to themselves and
        // position 2 maps to list index 3.
        if (i >= 0 && position >= i) {
            position++;
        }
        return arrayList.get(position);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        ArrayList<MenuItemImpl> arrayList;
        if (this.includeHidden) {
            arrayList = this.menuBuilder.getVisibleItems();
        } else {
            arrayList = this.menuBuilder.getNonActionItems();
        }
        if (this.selectedPosition < 0) {
            return arrayList.size();
        }
        // One row fewer because the expanded item is not shown: with 5 items and one expanded, the
        // count is 4.
        return arrayList.size() - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Ids are adapter positions, not tied to the item.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        int previousGroupId;
        if (view == null) {
            // Inflates only when no recycled view is given. The layout must produce a
            // ListMenuItemView, which binds the item.
            view = this.inflater.inflate(this.itemLayoutId, viewGroup, false);
        }
        MenuItemImpl item = getItem(i);
        int previousPosition = i - 1;
        // The previous row is read through getItem, so the hidden row is skipped here as well. The
        // first row compares with its own group and never gets a divider.
        if (previousPosition >= 0) {
            previousGroupId = getItem(previousPosition).getGroupId();
        } else {
            previousGroupId = item.getGroupId();
        }
        ((ListMenuItemView) view).setGroupDividerEnabled(this.menuBuilder.isGroupDividerEnabled() && item.getGroupId() != previousGroupId);
        MenuView.ItemView binder = (MenuView.ItemView) view;
        if (this.forceShowIcons) {
            ((ListMenuItemView) view).setForceShowIcon(true);
        }
        binder.initialize(getItem(i), 0);
        return view;
    }

    @Override // android.widget.BaseAdapter, android.widget.ListAdapter
    public final void notifyDataSetChanged() {
        // Recomputes the hidden position before observers re-read the count and items, because the
        // menu may now have a different expanded item.
        updateSelection();
        super.notifyDataSetChanged();
    }
}
