// Stand-in for BidMachine's bundled copy of media3's ListenerSet: the event type its listeners
// are called with.
package io.bidmachine.media3.common.util;

public final class ListenerSet {
    private ListenerSet() {
    }

    /** One call made on each listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
