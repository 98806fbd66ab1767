package unnamed;

import android.net.Uri;

/** A request for a playlist url. */
public final class PlaylistRequest {
    public final Uri uri;

    public PlaylistRequest(Uri uri) {
        this.uri = uri;
    }
}
