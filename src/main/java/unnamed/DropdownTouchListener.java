/*
 * Touch listener that, on each finger lift, toggles the dropdown of an auto-complete field through
 * its delegate and stamps when the toggle happened.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final DropdownMenuDelegate dropdownState;
    public final AutoCompleteTextView view;

    public DropdownTouchListener(DropdownMenuDelegate dropdownState, AutoCompleteTextView view) {
        this.dropdownState = dropdownState;
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP.
        if (motionEvent.getAction() == 1) {
            long currentTimeMillis = System.currentTimeMillis();
            DropdownMenuDelegate state = this.dropdownState;

            long elapsed = currentTimeMillis - state.dropdownShownAt;

            // When more than 300 ms have passed since the last toggle, or the clock moved back,
            // the flag is cleared before toggling. Taps 100 ms apart leave it true.
            if (elapsed < 0L || elapsed > 300L) {

                state.dropdownPopupDirty = false;
            }

            DropdownMenuDelegate.toggleDropdown(state, this.view);
            state.dropdownPopupDirty = true;
            state.dropdownShownAt = System.currentTimeMillis();
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
