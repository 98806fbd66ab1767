// Stand-in for BidMachine's bundled copy of media3's OfflineLicenseHelper: its deferred task on the DRM thread.
package io.bidmachine.media3.exoplayer.drm;

import unnamed.OfflineLicenseTask;

public class OfflineLicenseHelper {
    public static void b(OfflineLicenseHelper helper, OfflineLicenseTask task) {
        task.run();
    }
}
