// Stand-in for BidMachine's bundled copy of media3's DataSpec: the uri a data source opens.
package io.bidmachine.media3.datasource;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
