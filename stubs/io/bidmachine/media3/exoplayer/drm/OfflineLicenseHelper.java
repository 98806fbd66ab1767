// Stand-in for BidMachine's bundled copy of media3's OfflineLicenseHelper: its deferred task on the DRM thread.
package io.bidmachine.media3.exoplayer.drm;

import unnamed.OfflineLicenseTask;

public class OfflineLicenseHelper {
    public static void b(OfflineLicenseHelper helper, OfflineLicenseTask task) {
        task.run();
    }

    public byte[] lastKeySetId;
    public Object lastFormat;

    /** Records the key set id and format that a license download for this mode asked for. */
    public static void a(OfflineLicenseHelper helper, int licenseMode, byte[] offlineLicenseKeySetId, Object drmSession,
            Object format) {
        helper.lastKeySetId = offlineLicenseKeySetId;
        helper.lastFormat = format;
    }
}
