/*
 * Runs a deferred task chosen by kind: for kind 19 it passes argument to target as an androidx
 * Consumer, and any other kind does nothing.
 */
package unnamed;

import androidx.core.util.Consumer;

/** One deferred task, picked by kind: 19 hands a result to its consumer. */
public final class SwitchTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchTaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (this.kind) {
            // target must be a Consumer here, or the cast throws ClassCastException.
            case 19:
                ((Consumer<Object>) this.target).accept(this.argument);
                return;
            default:
                return;
        }
    }
}
