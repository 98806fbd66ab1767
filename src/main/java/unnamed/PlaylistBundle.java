package unnamed;

import android.net.Uri;

/**
 * One media playlist of an HLS stream: its url, the uri of the load last started, and whether a
 * load waits to start.
 */
public final class PlaylistBundle {
    public final Uri playlistUrl;
    public boolean loadPending;
    public Uri loadingUri;

    public PlaylistBundle(Uri playlistUrl) {
        this.playlistUrl = playlistUrl;
    }

    public void loadPlaylist(boolean allowDeltaUpdate) {
        loadPlaylistImmediately(this.playlistUrl);
    }

    public void loadPlaylistImmediately(Uri uri) {
        this.loadingUri = uri;
    }
}
