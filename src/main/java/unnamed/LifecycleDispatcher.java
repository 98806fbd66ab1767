/*
 * A lifecycle observer that reacts in one of two ways chosen by kind. Kind 0 disposes owner on
 * ON_DESTROY. Any other kind records in owner's isStarted flag whether the lifecycle is between
 * ON_START and ON_STOP.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDispatcher implements LifecycleEventObserver {
    public final Object owner;
    public final int kind;

    public LifecycleDispatcher(Object o, int kind) {
        this.owner = o;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                Disposable disposable = (Disposable)owner;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                    return;
                }
                // For other events this only forces a NullPointerException if owner is null;
                // nothing else happens.
                disposable.getClass();
                return;
            default:
                ViewModelHost host = (ViewModelHost)owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (event == Lifecycle.Event.ON_START) {
                    host.isStarted = true;
                    return;
                }
                if (event == Lifecycle.Event.ON_STOP) {
                    host.isStarted = false;
                }
        }
    }
}
