// Stand-in for BidMachine's storage space monitor: the share of free space that counts as low. The
// six-argument constructor is Kotlin's defaults constructor.
package io.bidmachine.util.file;

public class StorageSpaceMonitor {
    public final double lowSpaceRatio;

    public StorageSpaceMonitor(double lowSpaceRatio) {
        this.lowSpaceRatio = lowSpaceRatio;
    }

    public StorageSpaceMonitor(double lowSpaceRatio, Object path, long interval, Object listener, int mask, Object marker) {
        this(lowSpaceRatio);
    }
}
