package unnamed;

/** The id of a content period (SessionTracker, DelegatingTimeline). */
public final class PeriodId extends BasePeriodId {
    public PeriodId(Object uid, long sequenceNumber) {
        this(uid, sequenceNumber, -1);
    }

    public PeriodId(Object uid, long sequenceNumber, int nextAdGroupIndex) {
        super(uid, -1, -1, sequenceNumber, nextAdGroupIndex);
    }
}
