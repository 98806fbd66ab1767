/*
 * Links a seek bar to the screen brightness of MainActivity's window, and keeps the player
 * controller on screen while the bar is being dragged.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.media3.ui.PlayerView;

import com.player.zid.MainActivity;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    
    public BrightnessSeekListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    
    @Override
    public final void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
        // Progress changes made from code are ignored, so moving the bar programmatically leaves
        // brightness alone.
        if (!fromUser) {
            return;
        }
        Activity activity = this.activity;
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Progress is read as a percentage with a floor of 0.02: 0 gives 0.02, 50 gives 0.5 and
        // 100 gives 1.0.
        attributes.screenBrightness = Math.max(0.02f, p / 100f);
        activity.getWindow().setAttributes(attributes);
    }
    
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        MainActivity playerActivity = this.activity;
        // A timeout of 0 keeps the controller from hiding on its own during the drag.
        playerActivity.playerView.setControllerShowTimeoutMs(0);
        PlayerView playerView = playerActivity.playerView;
        playerView.showController();
    }
    
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        MainActivity playerActivity = this.activity;
        // Restores a 2000 ms auto-hide once the drag ends.
        playerActivity.playerView.setControllerShowTimeoutMs(2000);
        PlayerView playerView = playerActivity.playerView;
        playerView.showController();
    }
}
