/*
 * Subclasses media3's DefaultTrackSelector through its context constructor and adds no behaviour
 * of its own.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/** The player's track selector: media3's DefaultTrackSelector. */
public class TrackSelectorHelper extends DefaultTrackSelector {
    public TrackSelectorHelper(Context context) {
        super(context);
    }
}
