package unnamed;

import android.view.ViewTreeObserver;

/**
 * On each pre-draw pass, asks for the view's size; once there is one, removes itself and resumes
 * the waiting continuation with it.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final PreDrawAwaiter awaiter;
    private final ViewTreeObserver observer;
    private final CancellableContinuationImpl continuation;
    private boolean resumed;

    public PreDrawListener(PreDrawAwaiter awaiter, ViewTreeObserver observer, CancellableContinuationImpl continuation) {
        this.awaiter = awaiter;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public boolean onPreDraw() {
        TargetSize size = AppUtils.computeViewSize(awaiter);
        if (size != null) {
            PreDrawDisposer.remove(awaiter, observer, this);
            if (!resumed) {
                resumed = true;
                continuation.resumeWith(size);
            }
        }
        return true;
    }
}
