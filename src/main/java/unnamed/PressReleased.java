package unnamed;

/** The press that began with start was released. */
public final class PressReleased implements UserInteraction {
    public final PressStarted start;

    public PressReleased(PressStarted start) {
        this.start = start;
    }
}
