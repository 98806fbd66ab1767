package unnamed;

import android.net.Uri;

/** Tells its listener that a playlist must be refreshed. */
public final class PlaylistRefreshCallback {
    /** Hears the url of a playlist to refresh. */
    public interface Listener {
        void onPlaylistRefreshRequired(Uri uri);
    }

    public final Listener listener;

    public PlaylistRefreshCallback(Listener listener) {
        this.listener = listener;
    }
}
