/*
 * Walks one directory level. The first next() returns the directory itself, and later calls return
 * its direct children in listFiles order, then null once they run out. The children are listed
 * lazily on the second call and cached, with index marking the next child to hand out.
 */
package unnamed;

import java.io.File;

public final class DirectoryWalker extends WalkState {
    public File[] children;
    public int index;
    public boolean visited;

    // Returns the directory itself first, then its direct children one by one.
    @Override
    public final File next() {
        boolean started = this.visited;
        File root = this.file;
        if (!started) {
            this.visited = true;
            return root;
        } else {
            File[] files = this.children;
            // children is null only before the first listing. Once it is cached, an index at or
            // past its length ends the walk.
            if (files == null || this.index < files.length) {
                File child = null;
                // listFiles returns null if the path is not a listable directory. Both that case
                // and an empty directory return null here.
                if (files == null) {
                    files = root.listFiles();
                    this.children = files;
                    if (files != null && files.length != 0) {
                        files = this.children;
                        Intrinsics.checkNotNull(files);
                        child = files[this.index++];
                    }

                    return child;
                } else {
                    files = this.children;
                    Intrinsics.checkNotNull(files);
                    child = files[this.index++];
                    return child;
                }
            } else {
                return null;
            }
        }
    }

    public DirectoryWalker(File file) {
        super(file);
    }
}
