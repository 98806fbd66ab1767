package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.common.util.Util;

/** The media engine's Util helpers, handed on to media3's Util. */
public final class Util2 {
    public static final int sdkInt = Util.SDK_INT;

    private Util2() {
    }

    /** Index of the last element at or below value (binary search, media3's binarySearchFloor). */
    public static int d(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }

    public static long constrainValue(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    /** Whether a play/pause control shows play (media3's shouldShowPlayButton). */
    public static boolean shouldShowPlayButton(Player player, boolean showPlayButtonIfSuppressed) {
        return Util.shouldShowPlayButton(player, showPlayButtonIfSuppressed);
    }

    /** Prepares, seeks back to the start after the end, and plays, as each command allows. */
    public static boolean handlePlayButton(Player player) {
        return Util.handlePlayButtonAction(player);
    }

    /** A handler on the current thread's looper, else on the main looper. */
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
