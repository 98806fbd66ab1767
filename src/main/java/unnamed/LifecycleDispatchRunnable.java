package unnamed;

import androidx.fragment.app.t;
import androidx.lifecycle.a;

/**
 * Mode 0 passes the c field of both arguments on to the fragment transition helper. Mode 1
 * delivers a lifecycle event.
 */
public final class LifecycleDispatchRunnable implements Runnable {

    public final int mode;
    public final Object registry;
    public final Object event;

    public LifecycleDispatchRunnable(t before, t after, boolean dispatched, TransitionInfo ignored) {
        mode = 0;
        this.registry = before;
        this.event = after;
        this.dispatched = dispatched;
    }

    public boolean dispatched;

    public void run() {
        switch (mode) {
            case 0:
            default: {
                FragmentTransitionUtil.dispatch(((t) registry).c, ((t) this.event).c, dispatched);
                break;
            }
            case 1: {
                // The flag is set only after f returns, so the event is delivered at most once. A
                // call that throws leaves it unset.
                if (!dispatched) {
                    ((a) this.registry).f((LifecycleEvent) this.event);
                    this.dispatched = true;
                }
                break;
            }
        }
    }

    public LifecycleDispatchRunnable(a registry, LifecycleEvent event) {
        mode = 1;
        ParameterChecks.checkParameterNotNull(registry, "registry");
        ParameterChecks.checkParameterNotNull(event, "event");
        this.registry = registry;
        this.event = event;
    }

}
