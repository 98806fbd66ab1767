package unnamed;

import java.util.List;

/** A pointer's change since the last event: its current and previous time, position and state. */
public final class PointerChange {
    public final long id;
    public final long uptime;
    public final long position;
    public final boolean pressed;
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousPressed;
    public final float pressure;
    public final List historical;
    public final long scrollDelta;
    /** Set once a handler has used this change up. */
    public boolean isConsumed;

    public PointerChange(long id, long uptime, long position, boolean pressed, long previousUptime,
            long previousPosition, boolean previousPressed, float pressure, List historical, long scrollDelta) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.pressed = pressed;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.pressure = pressure;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
    }
}
