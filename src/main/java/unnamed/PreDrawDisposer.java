package unnamed;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs when the wait is cancelled: takes the pre-draw listener off the observer. */
public final class PreDrawDisposer implements Function1<Throwable, Unit> {
    private final PreDrawAwaiter awaiter;
    private final ViewTreeObserver observer;
    private final PreDrawListener listener;

    public PreDrawDisposer(PreDrawAwaiter awaiter, ViewTreeObserver observer, PreDrawListener listener, int kind) {
        this.awaiter = awaiter;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public Unit invoke(Throwable cause) {
        remove(awaiter, observer, listener);
        return Unit.INSTANCE;
    }

    /** A dead observer can't be used any more; the view's current one is asked instead. */
    static void remove(PreDrawAwaiter awaiter, ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener listener) {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(listener);
        } else {
            awaiter.view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }
}
