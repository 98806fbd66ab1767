package unnamed;

import android.view.animation.Interpolator;

/**
 * One running insets animation: the inset types it moves, its interpolator and duration. state
 * is its own progress (driven by InsetsAnimationUpdateListener); on API 30 and above impl is the
 * platform animation's.
 */
public class InsetsAnimationCallback2 {
    public final int typeMask;
    public final long durationMillis;
    public final InsetsAnimationState state;
    public PlatformAnimationImpl impl;

    public InsetsAnimationCallback2(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.durationMillis = durationMillis;
        this.state = new InsetsAnimationState(interpolator);
    }
}
