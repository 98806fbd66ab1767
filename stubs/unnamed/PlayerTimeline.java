// Stand-in for a class of a media engine bundled by an ad SDK (its Timeline): periods found by uid.
package unnamed;

public abstract class PlayerTimeline {
    public abstract int getPeriodCount();

    /** Fills period for the period with the given uid and returns it. */
    public abstract PlayerPeriod getPeriodByUid(Object periodUid, PlayerPeriod period);

    public final boolean isEmpty() {
        return getPeriodCount() == 0;
    }
}
