/*
 * Adapts any Runnable into a separate Runnable object; run calls the delegate directly on the
 * caller's thread, so its exceptions propagate.
 */
package unnamed;

/** Runs the wrapped runnable. */
public final class DeferredTaskAdapter implements Runnable {
    public final Runnable delegate;

    public DeferredTaskAdapter(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        this.delegate.run();
    }
}
