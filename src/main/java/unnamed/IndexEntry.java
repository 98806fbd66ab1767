/*
 * An immutable record of an index, a length, flags and a timestamp; note that the constructor
 * takes the timestamp last, after the flags.
 */
package unnamed;

public final class IndexEntry
{
    public final int index;
    public final long timestamp;
    public final int length;
    public final int flags;
    
    public IndexEntry(final int index, final int length, final int flags, final long timestamp) {
        this.index = index;
        this.timestamp = timestamp;
        this.length = length;
        this.flags = flags;
    }
}
