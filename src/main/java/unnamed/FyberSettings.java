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
}
