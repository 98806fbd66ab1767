package unnamed;

/** The focus gained in start was lost. */
public final class FocusLost implements UserInteraction {
    public final FocusGained start;

    public FocusLost(FocusGained start) {
        this.start = start;
    }
}
