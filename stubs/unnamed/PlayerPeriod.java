// Stand-in for a class of a media engine bundled by an ad SDK (its Timeline.Period).
package unnamed;

public final class PlayerPeriod {
    public Object uid;
    public long positionInWindowUs;

    public long getPositionInWindowUs() {
        return positionInWindowUs;
    }
}
