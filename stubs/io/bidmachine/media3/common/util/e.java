// Stand-in for BidMachine's bundled copy of media3's network-type delivery: a weak listener and its observer.
package io.bidmachine.media3.common.util;

import java.lang.ref.WeakReference;

public final class e {
    public final WeakReference<NetworkTypeObserver.Listener> a;
    public final NetworkTypeObserver c;

    public e(NetworkTypeObserver.Listener listener, NetworkTypeObserver observer) {
        this.a = new WeakReference<>(listener);
        this.c = observer;
    }
}
