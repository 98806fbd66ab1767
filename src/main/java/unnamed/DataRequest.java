package unnamed;

import android.net.Uri;

/** What a data source is asked to read: the uri (media3's DataSpec). */
public class DataRequest {
    public final Uri uri;

    public DataRequest(Uri uri) {
        this.uri = uri;
    }
}
