package unnamed;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Mode 0 passes the fragments of both operations on to the fragment transition helper. Mode 1
 * delivers a lifecycle event.
 */
public final class LifecycleDispatchRunnable implements Runnable {

    public final int mode;
    public final Object registry;
    public final Object event;

    public LifecycleDispatchRunnable(FragmentOperation before, FragmentOperation after, boolean dispatched, SpecialEffectsInfo ignored) {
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
                callSharedElementEnd(((FragmentOperation) registry).fragment, ((FragmentOperation) this.event).fragment, dispatched);
                break;
            }
            case 1: {
                // The flag is set only after the event is handled, so it is delivered at most once. A
                // call that throws leaves it unset.
                if (!dispatched) {
                    ((LifecycleRegistry) this.registry).handleLifecycleEvent((Lifecycle.Event) this.event);
                    this.dispatched = true;
                }
                break;
            }
        }
    }

    public LifecycleDispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
        mode = 1;
        ParameterChecks.checkParameterNotNull(registry, "registry");
        ParameterChecks.checkParameterNotNull(event, "event");
        this.registry = registry;
        this.event = event;
    }

    /** Fragment's shared-element end call, package-private in androidx.fragment: reached by reflection. */
    private static void callSharedElementEnd(Fragment in, Fragment out, boolean isPop) {
        try {
            java.lang.reflect.Method method = Class.forName("androidx.fragment.app.FragmentTransition").getDeclaredMethod("callSharedElementStartEnd", Fragment.class, Fragment.class, boolean.class, ArrayMap.class, boolean.class);
            method.setAccessible(true);
            method.invoke(null, in, out, isPop, null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

}
