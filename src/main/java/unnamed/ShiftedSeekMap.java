/*
 * Wraps an inner SeekMap3 and adds a fixed offset to the b field of both seek points it returns,
 * leaving the a fields and the queried time unchanged.
 */
package unnamed;

public final class ShiftedSeekMap extends SeekMapBase {
    public final TimeOffset timeShift;
    public final SeekMap3 inner;

    public ShiftedSeekMap(TimeOffset timeOffset, SeekMap3 seekMap, SeekMap3 seekMap3) {
        // The third argument goes to the superclass; the map used for lookups is the second.
        super(seekMap3);
        this.timeShift = timeOffset;
        this.inner = seekMap;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekPoints seekPoints = this.inner.getSeekPoints(timeUs);
        TimeOffset timeOffset = this.timeShift;
        long j = timeOffset.offset;
        SeekPoint seekPoint = seekPoints.a;
        SeekPoint seekPoint2 = seekPoints.b;
        return new SeekPoints(new SeekPoint(seekPoint.a, seekPoint.b + j), new SeekPoint(seekPoint2.a, seekPoint2.b + j));
    }
}
