package unnamed;

import android.net.Uri;

import java.util.HashMap;

/** Holds the playlist tracker of an HLS stream. */
public final class PlaylistTrackerHost {
    /** The media playlists of the stream, by url. */
    public static final class Tracker {
        public final HashMap<Uri, PlaylistBundle> playlistBundles = new HashMap<>();
    }

    public final Tracker tracker;

    public PlaylistTrackerHost(Tracker tracker) {
        this.tracker = tracker;
    }
}
