// Stand-in for BidMachine's bundled copy of media3's NetworkTypeObserver: reads the network type from the
// ConnectivityManager when the connectivity broadcast arrives.
package io.bidmachine.media3.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkTypeObserver {
    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    private int networkType;

    public synchronized int getNetworkType() {
        return networkType;
    }

    /** The deferred first read after the observer is made. */
    public static void a(NetworkTypeObserver observer, Context context) {
        observer.handleConnectivityActionBroadcast(context);
    }

    public void handleConnectivityActionBroadcast(Context context) {
        // 1 offline, 2 wifi, 6 cellular of unknown generation, 8 other, 0 unknown
        int type = 0;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            try {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    type = 1;
                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    type = 2;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    type = 6;
                } else {
                    type = 8;
                }
            } catch (SecurityException ignored) {
            }
        }
        synchronized (this) {
            networkType = type;
        }
    }
}
