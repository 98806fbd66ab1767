package unnamed;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

/**
 * On API 31 and above an LTE connection may be 5G non-standalone: the display info tells. Override
 * types 3 and 4 (NR NSA, NR advanced) and 5 (NR NSA mmWave) give 10, anything else 5 (4G).
 */
@RequiresApi(31)
public final class Api31NetworkHelper {
    private Api31NetworkHelper() {
    }

    public static void update(Context context, NetworkTypeTracker tracker) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                tracker.updateNetworkType(5);
                return;
            }
            DisplayInfoCallback callback = new DisplayInfoCallback(tracker, telephonyManager);
            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
        } catch (RuntimeException e) {
            // No permission to listen: report plain 4G.
            tracker.updateNetworkType(5);
        }
    }

    static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
        private final NetworkTypeTracker tracker;
        private final TelephonyManager telephonyManager;

        DisplayInfoCallback(NetworkTypeTracker tracker, TelephonyManager telephonyManager) {
            this.tracker = tracker;
            this.telephonyManager = telephonyManager;
        }

        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
            int overrideType = displayInfo.getOverrideNetworkType();
            boolean is5gNsa = overrideType == 3 || overrideType == 4 || overrideType == 5;
            tracker.updateNetworkType(is5gNsa ? 10 : 5);
            // One answer is enough.
            telephonyManager.unregisterTelephonyCallback(this);
        }
    }
}
