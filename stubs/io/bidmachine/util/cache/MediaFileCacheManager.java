// Stand-in for BidMachine's media file cache manager: a media file is a regular file that is not
// still being written (no ".tmp" end); the files an ad holds are kept until it lets them go
// (unholdMediaFiles).
package io.bidmachine.util.cache;

import java.io.File;

public class MediaFileCacheManager {
    public final MediaFileMetadataManager mediaFileMetadataManager = new MediaFileMetadataManager();
    public final java.util.Set<Object> heldMediaFiles = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public void holdMediaFile(java.io.File file, Object owner) {
        heldMediaFiles.add(owner);
    }

    public void unholdMediaFiles(Object owner) {
        heldMediaFiles.remove(owner);
    }

    /** The cached files of media URLs, as the cache stored them. */
    public final java.util.Map<String, File> resourceFiles = new java.util.concurrent.ConcurrentHashMap<>();

    public File getResourceCacheFile$bidmachine_android_sdk_bd_3_7_1(String url) {
        return resourceFiles.get(url);
    }

    public boolean isMediaFile(File file) {
        return file.isFile() && !file.getName().endsWith(".tmp");
    }
}
