// Stand-in for BidMachine's bundled copy of media3's Timeline: a list of periods found by uid.
package io.bidmachine.media3.common;

public abstract class Timeline {
    public abstract int getPeriodCount();

    /** Fills period for the period with the given uid and returns it. */
    public abstract Period getPeriodByUid(Object periodUid, Period period);

    public final boolean isEmpty() {
        return getPeriodCount() == 0;
    }

    public static final class Period {
        public Object uid;
        public long durationUs;
        public long positionInWindowUs;

        public long getPositionInWindowUs() {
            return positionInWindowUs;
        }
    }
}
