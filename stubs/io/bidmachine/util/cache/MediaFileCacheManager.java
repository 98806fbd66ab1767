// Stand-in for BidMachine's media file cache manager: a media file is a regular file that is not
// still being written (no ".tmp" end).
package io.bidmachine.util.cache;

import java.io.File;

public class MediaFileCacheManager {
    public boolean isMediaFile(File file) {
        return file.isFile() && !file.getName().endsWith(".tmp");
    }
}
