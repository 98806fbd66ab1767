package unnamed;

/** A request of the request SDK. */
public interface RequestCallbacks {
    /** Whether the request may be sent now. */
    boolean isReady();
}
