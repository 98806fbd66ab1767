package unnamed;

/** Handles an event later, on its own thread. */
public interface DeferredHandler {
    void handle(DeferredEvent event);
}
