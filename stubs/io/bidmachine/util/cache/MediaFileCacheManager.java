// Stand-in for BidMachine's media file cache manager: a media file is a regular file that is not
// still being written (no ".tmp" end); the files an ad holds are kept until it lets them go
// (unholdMediaFiles).
package io.bidmachine.util.cache;

import java.io.File;

public class MediaFileCacheManager {
    public final java.util.Set<Object> heldMediaFiles = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public void holdMediaFile(java.io.File file, Object owner) {
        heldMediaFiles.add(owner);
    }

    public void unholdMediaFiles(Object owner) {
        heldMediaFiles.remove(owner);
    }

    public boolean isMediaFile(File file) {
        return file.isFile() && !file.getName().endsWith(".tmp");
    }
}
