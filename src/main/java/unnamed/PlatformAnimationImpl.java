/*
 * Adapts a platform WindowInsetsAnimation to InsetsAnimationState. The fraction is written to and
 * read from the wrapped animation, and the static helpers turn a platform Bounds' lower and upper
 * insets into AndroidX Insets.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

import androidx.core.graphics.Insets;

/** The state of a platform insets animation (API 30 and above), read from and written to it. */
public final class PlatformAnimationImpl extends InsetsAnimationState {
    public final WindowInsetsAnimation animation;

    public PlatformAnimationImpl(WindowInsetsAnimation animation) {
        super(animation.getInterpolator());
        this.animation = animation;
    }

    @Override
    public void setFraction(float fraction) {
        animation.setFraction(fraction);
    }

    @Override
    public float getInterpolatedFraction() {
        // Read from the platform animation rather than the base state, so it follows the
        // setFraction calls made here.
        return animation.getInterpolatedFraction();
    }

    public static Insets getLowerBounds(WindowInsetsAnimation.Bounds bounds) {
        return Insets.toCompatInsets(bounds.getLowerBound());
    }

    public static Insets getUpperBounds(WindowInsetsAnimation.Bounds bounds) {
        return Insets.toCompatInsets(bounds.getUpperBound());
    }
}
