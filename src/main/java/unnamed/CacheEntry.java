/*
 * Holds the state of one keyed entry of a DiskCache: lengths for two slots, two clean file paths
 * and two dirty .tmp paths in the cache directory, and flags for readability, writing and an
 * active editor. openSnapshot returns a CacheSnapshot only when the entry is readable, not being
 * written, and every clean file still exists.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class CacheEntry
{
  public final DiskCache owner;
  public final String key;
  public final long[] lengths;
  public final ArrayList cleanFiles;
  public final ArrayList dirtyFiles;
  public boolean readable;
  public boolean writable;

  public AdShowCallback currentEditor;

  public int sequence;

  public CacheEntry(DiskCache cacheHandler, String key)
  {
    owner = cacheHandler;
    this.key = key;
    lengths = new long[2];
    cleanFiles = new ArrayList(2);
    dirtyFiles = new ArrayList(2);
    // For key "a" this builds a.0 and a.0.tmp, then a.1 and a.1.tmp; setLength trims back to "a."
    // after each round.
    StringBuilder builder = new StringBuilder(key).append('.');
    int prefixLength = builder.length();

    for(int index = 0; index < 2; ++index) {
      builder.append(index);
      cleanFiles.add(owner.directory.resolve(builder.toString()));
      builder.append(".tmp");
      dirtyFiles.add(owner.directory.resolve(builder.toString()));
      builder.setLength(prefixLength);
    }

  }

  public final CacheSnapshot openSnapshot()
  {
    if (!readable || currentEditor != null || writable) {
      return null;
    }
    ArrayList files = cleanFiles;
    int count = files.size();

    for(int index = 0; index < count; ++index) {
      okio.Path file = (okio.Path)files.get(index);
      // If any clean file is missing, the entry is passed to owner.removeEntry and no snapshot is
      // returned.
      if (!owner.fileSystem.exists(file)) {
        try {
          // lets the IOException handler compile for a method that declares none
          if (false) {
            throw (IOException) null;
          }
          owner.removeEntry(this);
        } catch (IOException e) {
        }

        return null;
      }
    }

    // Incremented once for each snapshot returned.
    ++sequence;
    return new CacheSnapshot(owner, this);
  }
}
