package unnamed;

import android.view.View;

import com.player.zid.MainActivity;

/**
 * Puts the player back into immersive fullscreen whenever the system bars come back (the
 * fullscreen flag is cleared, for example after a dialog or a swipe from the edge).
 */
public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final MainActivity activity;

    public SystemUiListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // 4 is SYSTEM_UI_FLAG_FULLSCREEN; while it is set the bars are hidden and nothing is done.
        if ((visibility & 4) != 0) {
            return;
        }
        View decorView = this.activity.decorView;
        if (decorView != null) {
            // 5894: the same immersive-sticky flags onWindowFocusChanged applies.
            decorView.setSystemUiVisibility(5894);
        }
    }
}
