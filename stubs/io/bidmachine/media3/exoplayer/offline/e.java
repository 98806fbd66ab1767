// Stand-in for BidMachine's bundled copy of media3's download-manager helper of DownloadService: b the manager.
package io.bidmachine.media3.exoplayer.offline;

public class e {
    public final DownloadManager b;

    public e(DownloadManager manager) {
        this.b = manager;
    }
}
