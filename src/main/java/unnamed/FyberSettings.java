package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

/** Shared helpers. */
public final class FyberSettings {
    private FyberSettings() {
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Applies the mediation extras to the DT Exchange SDK: "muteVideo" starts videos muted. */
    public static void applyExtras(Bundle extras) {
        if (extras != null && extras.containsKey("muteVideo")) {
            InneractiveAdManager.setMuteVideo(extras.getBoolean("muteVideo"));
        }
    }

    /**
     * Searches keys[0..size) in ascending order: the index of value, or the bitwise complement
     * of the point where it would be inserted.
     */
    public static int binarySearch(long[] keys, int size, long value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = keys[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }
}
