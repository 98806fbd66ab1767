package unnamed;

import android.net.Uri;

/** The request an HttpDataException failed on. */
public final class RequestSpec extends DataRequest {
    public RequestSpec(Uri uri) {
        super(uri);
    }
}
