package unnamed;

/** Holds an on/off flag that a callback sets. */
public final class ToggleState {
    public boolean enabled;
}
