package unnamed;

import java.util.List;

/**
 * One pointer in a raw input event: its id, time, position (packed offset) in the view and on the
 * screen, whether it is down, its pressure, the historical points and the scroll delta.
 */
public final class RawPointerData {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final List historical;
    public final long scrollDelta;

    public RawPointerData(long id, long uptime, long positionOnScreen, long position, boolean down,
            float pressure, List historical, long scrollDelta) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
    }
}
