package unnamed;

/** A listener call that also gets the player state. */
public interface ListenerAction {
    void invokeWithState(Object listener, EventState state);
}
