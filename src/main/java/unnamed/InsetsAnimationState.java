package unnamed;

import android.view.animation.Interpolator;

/** How far an insets animation has run: its fraction, and that fraction through its interpolator. */
public class InsetsAnimationState {
    public final Interpolator interpolator;
    public float fraction;

    public InsetsAnimationState(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public float getInterpolatedFraction() {
        return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
    }
}
