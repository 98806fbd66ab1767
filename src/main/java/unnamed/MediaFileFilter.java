/*
 * Narrows directory listings to the files the cache manager classifies as media, so a listFiles
 * call with this filter returns only those files.
 */
package unnamed;

import io.bidmachine.util.cache.MediaFileCacheManager;

import java.io.File;
import java.io.FileFilter;

public final class MediaFileFilter implements FileFilter {
    public final MediaFileCacheManager cacheManager;

    public MediaFileFilter(MediaFileCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public final boolean accept(File file) {
        // A null file is rejected before delegating to the cache manager.
        KotlinChecks.checkValueNotNull(file, "file");
        return cacheManager.isMediaFile(file);
    }
}
