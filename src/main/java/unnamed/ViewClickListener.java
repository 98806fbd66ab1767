package unnamed;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.player.zid.MainActivity;
import com.player.zid.R;

/**
 * Player screen clicks, chosen by kind. 0 the speed choices (on speedLayout), 1 closes the
 * settings panel (MainActivity.settingsClickListener, set on the panel when it opens), 2 the
 * play-pause area toggles playback, 3 fullscreen: switches landscape/portrait and goes immersive,
 * 4 the settings button opens or closes the settings panel, 5 back leaves through
 * MainActivity.finishPlayback. Every click but back restarts the overlay's auto-hide delay.
 */
public final class ViewClickListener implements View.OnClickListener {
    /** Speed choice labels; ClickHandler2 kind 0 maps item i to its speed (0.25 ... 2.0). */
    public static final String[] SPEED_LABELS = {"0.25x", "0.5x", "1x", "1.25x", "1.5x", "2x"};
    public final MainActivity activity;
    public final int kind;

    public ViewClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // defaultSpeeds[0] holds the index of the current speed (2 is 1x); ClickHandler2
                // sets the chosen speed on the player, stores the index and dismisses.
                String[] labels = SPEED_LABELS;
                new AlertDialog.Builder(activity)
                        .setTitle("\u0627\u0644\u0633\u0631\u0639\u0629")
                        .setSingleChoiceItems(labels, activity.defaultSpeeds[0], new ClickHandler2(0, activity, labels))
                        .show();
                break;
            }
            case 1: {
                View panel = activity.findViewById(R.id.settings_panel);
                if (panel != null) {
                    panel.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                VideoPlayerRef player = activity.player;
                if (player == null) {
                    break;
                }
                player.setPlayWhenReady(!player.getPlayWhenReady());
                activity.updateControls();
                break;
            }
            case 3: {
                // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE. Unspecified counts as landscape when the
                // screen is in landscape already.
                int requested = activity.getRequestedOrientation();
                boolean landscape = requested == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        || requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        || (requested == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
                activity.setRequestedOrientation(landscape
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                if (activity.decorView != null) {
                    // 5894: immersive-sticky fullscreen, as in onWindowFocusChanged.
                    activity.decorView.setSystemUiVisibility(5894);
                }
                break;
            }
            case 4: {
                View panel = activity.findViewById(R.id.settings_panel);
                if (panel == null) {
                    break;
                }
                if (panel.getVisibility() == View.VISIBLE) {
                    panel.setVisibility(View.GONE);
                } else {
                    panel.setOnClickListener(activity.settingsClickListener);
                    panel.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                MainActivity.finishPlayback(activity);
                return;
        }
        if (activity.overlayController != null) {
            activity.overlayController.update();
        }
    }
}
