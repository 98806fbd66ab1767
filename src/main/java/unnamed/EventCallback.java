package unnamed;

/**
 * Receives events as untyped objects.
 */
public interface EventCallback {

    void onEvent(Object event);
}
