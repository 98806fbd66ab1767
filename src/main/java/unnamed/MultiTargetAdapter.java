package unnamed;

import android.view.View;
import android.widget.TextView;

import com.player.zid.MainActivity;
import com.player.zid.R;

/**
 * Holds one target object for the callbacks that take it. For the ad flow the target is the
 * player's MainActivity, and showCountdown puts the ad warning on its screen.
 */
public final class MultiTargetAdapter {
    public final Object target;

    public MultiTargetAdapter(Object target) {
        this.target = target;
    }

    /** A debug log line made from a format and its arguments. */
    public static void logDebug(String format, Object... args) {
        android.util.Log.d("AdSdk", String.format(format, args));
    }

    /**
     * Shows the seconds left before an ad in the player's countdown label; 0 or less hides it.
     */
    public void showCountdown(int seconds) {
        TextView label = (TextView) ((MainActivity) this.target).findViewById(R.id.ad_countdown);
        if (label == null) {
            return;
        }
        if (seconds <= 0) {
            label.setVisibility(View.GONE);
            return;
        }
        // "The ad in N": the warning before an interstitial.
        label.setText("\u0627\u0644\u0625\u0639\u0644\u0627\u0646 \u0628\u0639\u062f " + seconds);
        label.setVisibility(View.VISIBLE);
    }
}
