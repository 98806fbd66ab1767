// Stand-in for BidMachine's bundled copy of media3's HLS media playlist bundle: j0 the pending-load flag.
package io.bidmachine.media3.exoplayer.hls.playlist;

import android.net.Uri;

public class b {
    public boolean j0;
    public Uri loadingUri;

    /** Loads the playlist at uri now. */
    public void d(Uri uri) {
        this.loadingUri = uri;
    }
}
