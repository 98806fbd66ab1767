package unnamed;

/** An item of a state snapshot. */
public abstract class StateItem {
}
