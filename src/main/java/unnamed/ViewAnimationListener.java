/*
 * Passes each frame of a float ValueAnimator to a ViewFadeController. Depending on mode, it either
 * sets the controller's three optional views to the animated alpha or hands the value to
 * applyValue.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ViewFadeController target;
    public final int mode;

    public ViewAnimationListener(ViewFadeController target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Modes 1 and 2 behave the same, and any mode other than 0, 1 and 2 runs the same fade as
        // mode 0; a non-Float animated value throws ClassCastException.
        switch (mode) {
            case 0:
                ViewFadeController viewFadeController = target;
                float animatedValue = (Float) animator.getAnimatedValue();
                // Each view is checked on its own, so a null view is skipped without stopping the
                // others; with value 0.5, every present view gets alpha 0.5.
                View view = viewFadeController.firstView;
                if (view != null) {
                    view.setAlpha(animatedValue);
                }
                View view2 = viewFadeController.secondView;
                if (view2 != null) {
                    view2.setAlpha(animatedValue);
                }
                View view3 = viewFadeController.thirdView;
                if (view3 == null) {
                    return;
                }
                view3.setAlpha(animatedValue);
                return;
            case 1:
                target.applyValue((Float) animator.getAnimatedValue());
                return;
            case 2:
                target.applyValue((Float) animator.getAnimatedValue());
                return;
            default: {
                ViewFadeController viewFadeController2 = target;
                float animatedValue2 = (Float) animator.getAnimatedValue();
                View view4 = viewFadeController2.firstView;
                if (view4 != null) {
                    view4.setAlpha(animatedValue2);
                }
                View view5 = viewFadeController2.secondView;
                if (view5 != null) {
                    view5.setAlpha(animatedValue2);
                }
                View view6 = viewFadeController2.thirdView;
                if (view6 == null) {
                    return;
                }
                view6.setAlpha(animatedValue2);
            }
        }
    }
}
