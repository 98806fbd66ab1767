// Stand-in for BidMachine's bundled copy of media3's DownloadService: keeps the downloads it was told of.
package io.bidmachine.media3.exoplayer.offline;

import java.util.ArrayList;
import java.util.List;

public class DownloadService {
    public final List<Download> downloads = new ArrayList<>();

    public void notifyDownloads(List<Download> current) {
        downloads.clear();
        downloads.addAll(current);
    }
}
