// Stand-in for a class of a media engine bundled by an ad SDK (its playlist timeline): the child
// timelines one after another.
package unnamed;

public final class ConcatenatedPlayerTimeline extends PlayerTimeline {
    public final PlayerTimeline[] timelines;

    public ConcatenatedPlayerTimeline(PlayerTimeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (PlayerTimeline timeline : timelines) {
            count += timeline.getPeriodCount();
        }
        return count;
    }

    @Override
    public PlayerPeriod getPeriodByUid(Object periodUid, PlayerPeriod period) {
        for (PlayerTimeline timeline : timelines) {
            PlayerPeriod found = timeline.getPeriodByUid(periodUid, period);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
