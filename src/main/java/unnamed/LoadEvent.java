package unnamed;

/** A load event and the data it loaded. */
public final class LoadEvent {
    public final Object data;

    public LoadEvent(Object data) {
        this.data = data;
    }
}
