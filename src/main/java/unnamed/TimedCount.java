/*
 * Immutable pair of a millisecond timestamp and a count.
 */
package unnamed;

public final class TimedCount {

    public final long timeMillis;
    public final int count;

    public TimedCount(long timeMillis, int count) {
        this.timeMillis = timeMillis;
        this.count = count;
    }

}
