/*
 * Keeps MainActivity's play and pause buttons, loading indicator and screen-on flag in step with
 * player callbacks. Play and play-when-ready changes simply refresh the controls through
 * updateControls. Timeline changes are ignored.
 */
package unnamed;

import android.widget.Toast;

import androidx.media3.common.Timeline;

import com.player.zid.MainActivity;

public final class PlayerStateListener implements VideoSizeListener2
{
    public final MainActivity activity;
    
    public PlayerStateListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onIsPlayingChanged(final boolean isPlaying) {
        final MainActivity activity = this.activity;
        activity.updateControls();
    }
    
    @Override
    public final void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
        final MainActivity activity = this.activity;
        activity.updateControls();
    }
    
    @Override
    public final void onPlaybackStateChanged(final int state) {
        final MainActivity activity = this.activity;
        // State 3 hides the loading indicator. State 2 shows it and keeps the screen on. State 1
        // hides it, shows play, hides pause and shows a short error toast without calling
        // updateControls. Any other state hides the indicator and refreshes the controls.
        if (state == 3) {
            activity.loadingIndicator.setVisibility(8);
            activity.updateControls();
        }
        else if (state == 2) {
            activity.loadingIndicator.setVisibility(0);
            activity.playerView.setKeepScreenOn(true);
            activity.updateControls();
        }
        else if (state == 1) {
            activity.loadingIndicator.setVisibility(8);
            activity.playButton.setVisibility(0);
            activity.pauseButton.setVisibility(8);
            Toast.makeText(activity, "لقد حدث خطأ", 0).show();
        }
        else {
            activity.loadingIndicator.setVisibility(8);
            activity.updateControls();
        }
    }
    
    @Override
    public final void onTimelineChanged(final Timeline timeline, final int reason) {
    }
}
