package unnamed;

/** One period of a timeline, filled in place by Timeline2.getPeriod. */
public final class Period {
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindow;
    public long[] adGroupTimesUs = new long[0];

    /** The start time of an ad group in the period, in microseconds. */
    public long getAdGroupTime(int adGroupIndex) {
        return adGroupTimesUs[adGroupIndex];
    }
}
