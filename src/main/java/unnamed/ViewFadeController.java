package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Fades up to three views together, or hands an animated value on (ViewAnimationListener). */
public class ViewFadeController {
    public View firstView;
    public View secondView;
    public View thirdView;
    /** Show (0 to 1) and hide (1 to 0): each hands its value on to applyValue. */
    public final ValueAnimator primaryAnimator = animator(0f, 1f, 1);
    public final ValueAnimator secondaryAnimator = animator(1f, 0f, 2);

    private ValueAnimator animator(float from, float to, int mode) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(new ViewAnimationListener(this, mode));
        return animator;
    }

    public void cancelAnimations() {
        primaryAnimator.cancel();
        secondaryAnimator.cancel();
    }

    public void applyValue(float value) {
        if (firstView != null) {
            firstView.setAlpha(value);
        }
        if (secondView != null) {
            secondView.setAlpha(value);
        }
        if (thirdView != null) {
            thirdView.setAlpha(value);
        }
    }
}
