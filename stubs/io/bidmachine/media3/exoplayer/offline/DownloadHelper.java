// Stand-in for BidMachine's bundled copy of media3's DownloadHelper: its deferred prepare callbacks.
package io.bidmachine.media3.exoplayer.offline;

import java.io.IOException;

public class DownloadHelper {
    public interface Callback {
        void onPrepared(DownloadHelper helper);

        void onPrepareError(DownloadHelper helper, IOException e);
    }

    public Callback callback;

    public static void b(DownloadHelper helper, IOException error) {
        if (helper.callback != null) {
            helper.callback.onPrepareError(helper, error);
        }
    }

    public static void c(DownloadHelper helper) {
        if (helper.callback != null) {
            helper.callback.onPrepared(helper);
        }
    }

    public static void d(DownloadHelper helper, Callback callback) {
        callback.onPrepared(helper);
    }

    /** The track selections became invalid; a download helper has nothing to redo. */
    public static void e() {
    }
}
