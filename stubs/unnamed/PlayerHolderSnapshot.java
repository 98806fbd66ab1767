// Stand-in for a class of a media engine bundled by an ad SDK (its media source holder): the latest
// timeline of one source.
package unnamed;

public final class PlayerHolderSnapshot {
    public PlayerTimeline timeline;
}
