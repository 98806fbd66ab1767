package unnamed;

/**
 * A listener call that a listener set hands each of its listeners (ListenerEvent implements it).
 */
public interface ListenerInvocation {
    void invoke(Object listener);
}
