package unnamed;

import android.net.Uri;

/** The request a ReadableSource opens. */
public final class ReadSpec extends DataRequest {
    public ReadSpec(Uri uri) {
        super(uri);
    }
}
