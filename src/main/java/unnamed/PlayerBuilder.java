package unnamed;

import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.common.base.Supplier;

/**
 * The settings a VideoPlayerRef builds its ExoPlayer from, with media3's defaults. The caller
 * guards each change with checkState(!built) and sets built before building.
 */
public final class PlayerBuilder {
    public final Context context;
    public Supplier<TrackSelector> trackSelectorSupplier;
    public long seekBackIncrementMs = C.DEFAULT_SEEK_BACK_INCREMENT_MS;
    public long seekForwardIncrementMs = C.DEFAULT_SEEK_FORWARD_INCREMENT_MS;
    public boolean built;

    public PlayerBuilder(Context context) {
        this.context = context;
        this.trackSelectorSupplier = () -> new DefaultTrackSelector(context);
    }
}
