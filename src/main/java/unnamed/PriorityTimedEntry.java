/*
 * Orders entries so those without flag 4 come first, then by ascending timeUs, with sequence
 * breaking ties; two entries compare equal only when flag, time and sequence all match.
 */
package unnamed;

public final class PriorityTimedEntry extends TimestampedNode implements Comparable {
    public long sequence;

    @Override
    public final int compareTo(Object obj) {
        PriorityTimedEntry another = (PriorityTimedEntry) obj;
        if (this.hasFlag(4) != another.hasFlag(4)) {
            return !this.hasFlag(4) ? -1 : 1;
        } else {
            long diff = this.timeUs - another.timeUs;
            if (diff == 0L) {
                diff = this.sequence - another.sequence;
                if (diff == 0L) {
                    return 0;
                }
            }
            return diff <= 0L ? -1 : 1;
        }
    }

    public PriorityTimedEntry(int datetime) {
        super(datetime);
    }
}
