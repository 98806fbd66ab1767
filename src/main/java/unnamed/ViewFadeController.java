package unnamed;

import android.view.View;

/** Fades up to three views together, or hands an animated value on (ViewAnimationListener). */
public class ViewFadeController {
    public View firstView;
    public View secondView;
    public View thirdView;

    public void applyValue(float value) {
        if (firstView != null) {
            firstView.setAlpha(value);
        }
    }
}
