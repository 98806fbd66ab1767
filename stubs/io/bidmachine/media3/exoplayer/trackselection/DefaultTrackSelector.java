// Stand-in for BidMachine's bundled copy of media3's DefaultTrackSelector.
package io.bidmachine.media3.exoplayer.trackselection;

import android.content.Context;

public class DefaultTrackSelector extends TrackSelector {
    public final Context context;

    public DefaultTrackSelector(Context context) {
        this.context = context;
    }
}
