package unnamed;

import android.view.View;

/**
 * The hide timer of a ControlsView: the controls are hidden (GONE) once they have been left alone
 * for showTimeoutMs.
 */
public final class ControlsVisibility {
    public final View controls;
    public int showTimeoutMs = 5000;
    public final Runnable hideAction;

    public ControlsVisibility(View controls) {
        this.controls = controls;
        this.hideAction = () -> controls.setVisibility(View.GONE);
    }

    /** Starts the timer again from now; a timeout of 0 or less never hides. */
    public void resetHideTimer() {
        cancelHideTimer();
        if (showTimeoutMs > 0) {
            controls.postDelayed(hideAction, showTimeoutMs);
        }
    }

    public void cancelHideTimer() {
        controls.removeCallbacks(hideAction);
    }
}
