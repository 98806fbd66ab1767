package unnamed;

/**
 * A callback with a single no-argument completion call.
 */
public interface CallbackTarget {

    void a();
}
