package unnamed;

import java.io.IOException;

import okio.FileSystem;
import okio.Path;

/**
 * The file system a disk cache works on: okio's, with existence checks that report an unreadable
 * file as missing instead of throwing.
 */
public final class CacheFileSystem {
    public final FileSystem delegate;

    public CacheFileSystem(FileSystem delegate) {
        this.delegate = delegate;
    }

    public final boolean exists(Path path) {
        try {
            return this.delegate.exists(path);
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file if it exists. */
    public final void delete(Path path) throws IOException {
        this.delegate.delete(path, false);
    }
}
