package unnamed;

/** The hover that began with start ended. */
public final class HoverEnded implements UserInteraction {
    public final HoverStarted start;

    public HoverEnded(HoverStarted start) {
        this.start = start;
    }
}
