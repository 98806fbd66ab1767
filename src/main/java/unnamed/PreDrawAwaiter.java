/*
 * Supplies a view's size to a coroutine, returning it at once when AppUtils.computeViewSize
 * already has one and otherwise suspending on a continuation handed to a pre-draw listener on the
 * view.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawAwaiter implements SuspendableAwaiter {
    public final View view;

    public PreDrawAwaiter(View view) {
        this.view = view;
    }

    @Override
    public final Object awaitPreDraw(kotlin.coroutines.Continuation suspendContinuation) {
        TargetSize viewSize = AppUtils.computeViewSize(this);
        if (viewSize != null) {
            return viewSize;
        } else {
            // On cancellation PreDrawDisposer receives the same observer and listener that were
            // registered here.
            CancellableContinuationImpl cancellableContinuation =
                    new CancellableContinuationImpl(1, Objects2.intercepted(suspendContinuation));
            cancellableContinuation.initCancellability();
            ViewTreeObserver observer = view.getViewTreeObserver();
            PreDrawListener listener = new PreDrawListener(this, observer, cancellableContinuation);
            observer.addOnPreDrawListener(listener);
            cancellableContinuation.invokeOnCancellation(
                    new PreDrawDisposer(this, observer, listener, 8));
            // getResult returns COROUTINE_SUSPENDED while no size has arrived, which tells the
            // caller the coroutine is suspended.
            Object result = cancellableContinuation.getResult();
            Object suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
            return result;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreDrawAwaiter)) {
            return false;
        }

        return Intrinsics.areEqual(view, ((PreDrawAwaiter) other).view);
    }

    @Override
    public final int hashCode() {
        // Combines the view's hash with a constant true term; equals compares only the view, so
        // equal objects hash alike.
        int result = view.hashCode();
        result *= 31;
        result += Boolean.hashCode(true);
        return result;
    }
}
