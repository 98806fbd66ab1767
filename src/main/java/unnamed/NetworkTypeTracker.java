package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the current network type (the C.NETWORK_TYPE_* values of media3) and tells its listeners
 * when it changes.
 */
public final class NetworkTypeTracker {
    public final CopyOnWriteArrayList<NetworkTypeObserver.Listener> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    public void updateNetworkType(int type) {
        synchronized (this) {
            if (this.networkType == type) {
                return;
            }
            this.networkType = type;
        }
        for (NetworkTypeObserver.Listener listener : this.listeners) {
            listener.onNetworkTypeChanged(type);
        }
    }
}
