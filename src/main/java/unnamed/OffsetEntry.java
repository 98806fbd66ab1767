/*
 * An immutable pair of an int index and a long timestamp.
 */
package unnamed;

public final class OffsetEntry
{
    public final int index;
    public final long timestamp;
    
    public OffsetEntry(final int index, final long timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }
}
