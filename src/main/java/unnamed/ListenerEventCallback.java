package unnamed;

/**
 * A listener call that a listener set hands each of its listeners (ListenerInvoker,
 * CallbackDispatcher3 and NoOpConsumer implement it).
 */
public interface ListenerEventCallback {
    void invoke(Object listener);
}
