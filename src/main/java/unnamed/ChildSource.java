package unnamed;

/** A media source (a child of a CompositeSource): its timeline, its media item and whether it has a single window. */
public interface ChildSource {
    Timeline2 getTimeline();

    Request getMediaItem();

    boolean isSingleWindow();
}
