package unnamed;

import android.net.Uri;

/** A loaded playlist: the url it came from. */
public final class PlaylistSnapshot {
    public final Uri playlistUri;

    public PlaylistSnapshot(Uri playlistUri) {
        this.playlistUri = playlistUri;
    }
}
