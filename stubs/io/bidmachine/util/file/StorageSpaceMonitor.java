// Stand-in for BidMachine's storage space monitor: the share of free space that counts as low. The
// six-argument constructor is Kotlin's defaults constructor; checkAndNotify checks the path every interval.
package io.bidmachine.util.file;

public class StorageSpaceMonitor {
    public final double lowSpaceRatio;

    public StorageSpaceMonitor(double lowSpaceRatio) {
        this.lowSpaceRatio = lowSpaceRatio;
    }

    public long interval;
    public java.io.File path;
    public boolean lowSpace;

    public StorageSpaceMonitor(double lowSpaceRatio, Object path, long interval, Object listener, int mask, Object marker) {
        this(lowSpaceRatio);
        this.path = path instanceof java.io.File ? (java.io.File) path : null;
        this.interval = interval;
    }

    /** Checks whether the free share of the path's storage is below the low-space ratio. */
    public void checkAndNotify() {
        if (path != null && path.getTotalSpace() > 0) {
            lowSpace = (double) path.getUsableSpace() / path.getTotalSpace() < lowSpaceRatio;
        }
    }
}
