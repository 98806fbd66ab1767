package unnamed;

/** What the last event said about a pointer that is still down. */
public final class PreviousPointerData {
    public final long uptime;
    public final long positionOnScreen;
    public final boolean down;

    public PreviousPointerData(long uptime, long positionOnScreen, boolean down) {
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.down = down;
    }
}
