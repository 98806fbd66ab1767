package unnamed;

import android.view.View;

import com.player.zid.MainActivity;

/**
 * Shows the overlay controls and hides them again after HIDE_DELAY_MS without a touch. The hide
 * itself is the action handed in (MainActivity passes IndexedCallback kind 3). While the activity
 * is not active (between onPause and onResume) nothing is changed on screen: an update is only
 * marked in pendingUpdate and a due hide is kept in pendingTask; onResume runs both once.
 * A tap on the screen outside the controls toggles them: it hides them when shown and shows
 * them when hidden.
 */
public final class OverlayController implements Runnable, View.OnClickListener {
    public static final long HIDE_DELAY_MS = 3000L;
    public final MainActivity activity;
    public final Runnable hideAction;
    public boolean active;
    public boolean pendingUpdate;
    public Runnable pendingTask;

    public OverlayController(MainActivity activity, Runnable hideAction) {
        this.activity = activity;
        this.hideAction = hideAction;
    }

    /**
     * Shows the overlay and restarts the auto-hide delay.
     */
    public final void update() {
        if (!this.active) {
            this.pendingUpdate = true;
            return;
        }
        MainActivity activity = this.activity;
        View overlay = activity.overlayLayout;
        if (overlay != null) {
            // The screen behind the overlay takes the taps: the PlayerView runs without its own
            // controller and so leaves touches to its parent.
            ((View) overlay.getParent()).setOnClickListener(this);
            overlay.setVisibility(View.VISIBLE);
        }
        activity.mainHandler.removeCallbacks(this);
        activity.mainHandler.postDelayed(this, HIDE_DELAY_MS);
    }

    /**
     * The auto-hide delay has passed.
     */
    @Override
    public final void run() {
        if (!this.active) {
            this.pendingTask = this.hideAction;
            return;
        }
        this.hideAction.run();
    }

    @Override
    public final void onClick(View view) {
        View overlay = this.activity.overlayLayout;
        if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
            this.activity.mainHandler.removeCallbacks(this);
            this.hideAction.run();
        } else {
            update();
        }
    }

    /**
     * Drops the pending delay and anything deferred; the activity is going away.
     */
    public final void close() {
        this.activity.mainHandler.removeCallbacks(this);
        this.pendingUpdate = false;
        this.pendingTask = null;
        this.active = false;
    }
}
