// Stand-in for an obfuscated class of a media engine bundled by an ad SDK (its network-type delivery): a weak
// listener and c the observer.
package unnamed;

import java.lang.ref.WeakReference;

public final class NetworkTypeDelivery {
    public final WeakReference<BandwidthMeterNetworkListener> a;
    public final NetworkTypeSource c;

    public NetworkTypeDelivery(BandwidthMeterNetworkListener listener, NetworkTypeSource observer) {
        this.a = new WeakReference<>(listener);
        this.c = observer;
    }
}
