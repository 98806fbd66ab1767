// Stand-in for BidMachine's bundled copy of media3's TrackSelector: the listener told when its
// selections are no longer valid, and the factory that makes one.
package io.bidmachine.media3.exoplayer.trackselection;

import android.content.Context;

public abstract class TrackSelector {
    public InvalidationListener listener;

    public void init(InvalidationListener listener) {
        this.listener = listener;
    }

    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }

    public interface Factory {
        TrackSelector createTrackSelector(Context context);
    }
}
