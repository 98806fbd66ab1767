package unnamed;

/** An event for a DeferredHandler. */
public interface DeferredEvent {
}
