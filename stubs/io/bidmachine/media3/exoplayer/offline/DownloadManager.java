// Stand-in for BidMachine's bundled copy of media3's DownloadManager: the list of current downloads.
package io.bidmachine.media3.exoplayer.offline;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    public final List<Download> downloads = new ArrayList<>();

    public List<Download> getCurrentDownloads() {
        return new ArrayList<>(downloads);
    }
}
