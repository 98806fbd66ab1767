package unnamed;

/**
 * Renamed kotlin.ranges.LongProgression, with its bounds and step as fields. last is the last
 * element the progression reaches, as the stdlib class works it out.
 */
public class LongProgression extends kotlin.ranges.LongProgression {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long start, long endInclusive, long step) {
        super(start, endInclusive, step);
        this.first = getFirst();
        this.last = getLast();
        this.step = getStep();
    }
}
