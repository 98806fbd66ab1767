package unnamed;

/** The press that began with start was cancelled. */
public final class PressCancelled implements UserInteraction {
    public final PressStarted start;

    public PressCancelled(PressStarted start) {
        this.start = start;
    }
}
