package unnamed;

import com.player.zid.MainActivity;

import java.util.Locale;

/**
 * Repeating player task, chosen by kind. 0 sends the progress to the caller's PendingIntent every
 * 15 s. 1 refreshes the position and duration texts and the play/pause/spinner state twice a
 * second. Each run reposts itself on the activity's main handler; the activity removes it in
 * onStop/onDestroy.
 */
public final class PlayerTask implements Runnable {
    public static final long SAVE_INTERVAL_MS = 15000L;
    public static final long UI_INTERVAL_MS = 500L;
    public final MainActivity activity;
    public final int kind;

    public PlayerTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Not a final flush: completion is still reported when within the last 10 s.
                activity.saveExternalProgress(false);
                activity.mainHandler.postDelayed(this, SAVE_INTERVAL_MS);
                return;
            default:
                VideoPlayerRef player = activity.player;
                if (player != null) {
                    // An unknown duration (C.TIME_UNSET) or a negative position shows as 00:00.
                    long position = Math.max(0L, player.getCurrentPosition());
                    long duration = Math.max(0L, player.getDuration());
                    if (activity.positionView != null) {
                        activity.positionView.setText(formatTime(position));
                    }
                    if (activity.durationView != null) {
                        activity.durationView.setText(formatTime(duration));
                    }
                    activity.updateControls();
                }
                activity.mainHandler.postDelayed(this, UI_INTERVAL_MS);
                return;
        }
    }

    /**
     * "mm:ss" under an hour (the layout's 00:00 form), "h:mm:ss" from an hour on.
     */
    public static String formatTime(long timeMs) {
        long totalSeconds = timeMs / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds / 60L) % 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
