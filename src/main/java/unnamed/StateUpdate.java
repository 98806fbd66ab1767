package unnamed;

/** Makes a new state from the old one. */
public interface StateUpdate {
    Object apply(Object state);
}
