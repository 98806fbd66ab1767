package unnamed;

/** A call made on each listener of a set, one listener at a time. */
public interface EventInvoker {
    void invoke(Object listener);
}
