package unnamed;

/** An event that is handed to each listener of a set. */
public interface EventSink {
    void invoke(Object listener);
}
