package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okio.Path;

/**
 * A cache of entries kept as files under one directory; each key has clean files (the committed
 * values) and dirty files (values being written).
 */
public final class DiskCache {
    public final Path directory;
    public final CacheFileSystem fileSystem;
    /** Entries by key, in access order. */
    public final LinkedHashMap lruEntries = new LinkedHashMap(0, 0.75f, true);

    public DiskCache(CacheFileSystem fileSystem, Path directory) {
        this.fileSystem = fileSystem;
        this.directory = directory;
    }

    /**
     * A snapshot of the entry's committed values, or null when there is no readable entry for the
     * key.
     */
    public final synchronized CacheSnapshot getSnapshot(String key) {
        CacheEntry entry = (CacheEntry) this.lruEntries.get(key);
        return entry == null ? null : entry.openSnapshot();
    }

    /**
     * Ends an editor's edit of its entry. On success each written dirty file replaces the clean
     * one and the entry becomes readable; otherwise the dirty files are deleted. An I/O failure is
     * thrown unchecked.
     */
    public final synchronized void completeEdit(AdShowCallback editor, boolean success) {
        CacheEntry entry = (CacheEntry) editor.entry;
        if (entry.currentEditor != editor) {
            return;
        }
        try {
            for (int i = 0; i < entry.dirtyFiles.size(); i++) {
                Path dirty = (Path) entry.dirtyFiles.get(i);
                if (success && this.fileSystem.exists(dirty)) {
                    Path clean = (Path) entry.cleanFiles.get(i);
                    this.fileSystem.delegate.atomicMove(dirty, clean);
                    Long size = this.fileSystem.delegate.metadata(clean).getSize();
                    entry.lengths[i] = size == null ? 0 : size;
                } else {
                    this.fileSystem.delete(dirty);
                }
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        entry.currentEditor = null;
        if (success) {
            entry.readable = true;
            this.lruEntries.put(entry.key, entry);
        }
    }

    /**
     * Deletes the entry's clean files and forgets it. Returns false while the entry is being
     * edited, in which case it is only marked unreadable.
     */
    public final synchronized boolean removeEntry(CacheEntry entry) throws IOException {
        if (entry.currentEditor != null) {
            entry.readable = false;
            return false;
        }
        ArrayList files = entry.cleanFiles;
        for (int i = 0; i < files.size(); i++) {
            this.fileSystem.delete((Path) files.get(i));
            entry.lengths[i] = 0;
        }
        this.lruEntries.remove(entry.key);
        return true;
    }
}
