package unnamed;

import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;

/** Hands load events to its host's listener (DispatchTask kind 1). */
public final class LoadHandler {
    public final Host host;

    public LoadHandler(Host host) {
        this.host = host;
    }

    /** Holds the listener. */
    public static final class Host {
        public MediaSourceEventListener listener;
    }
}
