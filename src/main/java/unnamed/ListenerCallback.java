package unnamed;

/** A listener call that also gets the set of events that happened together. */
public interface ListenerCallback {
    void invokeWithFlags(Object listener, BitSetBase flags);
}
