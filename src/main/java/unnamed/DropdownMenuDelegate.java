package unnamed;

import android.widget.AutoCompleteTextView;

/**
 * The dropdown of an exposed-dropdown text field: when it was last toggled and whether a toggle
 * is pending (dirty), read and set by DropdownTouchListener.
 */
public final class DropdownMenuDelegate {
    public long dropdownShownAt = Long.MAX_VALUE;
    public boolean dropdownPopupDirty;

    /** Shows the dropdown when hidden, hides it when shown; a pending toggle is used up instead. */
    public static void toggleDropdown(DropdownMenuDelegate state, AutoCompleteTextView view) {
        if (view == null) {
            return;
        }
        if (view.isPopupShowing()) {
            state.dropdownPopupDirty = false;
        }
        if (state.dropdownPopupDirty) {
            state.dropdownPopupDirty = false;
            return;
        }
        if (view.isPopupShowing()) {
            view.dismissDropDown();
        } else {
            view.requestFocus();
            view.showDropDown();
        }
    }
}
