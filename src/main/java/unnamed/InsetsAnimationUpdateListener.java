/*
 * On each frame of a window-insets animation, records the progress on the callback's state. It
 * then builds insets part way between the start and end insets for the types in typeMask, and
 * dispatches them to the view with that callback. Types outside the mask keep their start insets
 * unchanged.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.util.Collections;

public final class InsetsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimationCallback2 callback;
    public final WindowInsetsCompat endInsets;
    public final WindowInsetsCompat startInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdateListener(InsetsAnimationCallback2 insetsAnimationCallback2, WindowInsetsCompat windowInsetsCompat, WindowInsetsCompat windowInsetsCompat2, int i, View view) {
        this.callback = insetsAnimationCallback2;
        this.startInsets = windowInsetsCompat;
        this.endInsets = windowInsetsCompat2;
        this.typeMask = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // The raw fraction is set on the state before getInterpolatedFraction is read from it, so
        // that both values refer to this frame.
        this.callback.state.setFraction(animatedFraction);
        WindowInsetsCompat windowInsetsCompat = this.startInsets;
        WindowInsetsCompat insetsState = windowInsetsCompat;
        float interpolatedFraction = this.callback.state.getInterpolatedFraction();
        PathInterpolator pathInterpolator = InsetsAnimationUtils.interpolator;
        // The builder class depends on the API level: InsetsTypeApplier on 30 and later,
        // InsetsBuilderApi29 on 29, and InsetsBuilderBase below that. Each starts from the start
        // insets.
        InsetsBuilder insetsBuilderBase = Build.VERSION.SDK_INT >= 30 ? new InsetsTypeApplier(windowInsetsCompat) : Build.VERSION.SDK_INT >= 29 ? new InsetsBuilderApi29(windowInsetsCompat) : new InsetsBuilderBase(windowInsetsCompat);
        // i walks the single-bit type masks 1, 2, 4 and so on up to 256, nine types in all.
        for (int i = 1; i <= 256; i <<= 1) {
            if ((i & this.typeMask) == 0) {
                insetsBuilderBase.applyInsets(i, insetsState.getInsets(i));
            } else {
                Insets insets = insetsState.getInsets(i);
                Insets insets2 = this.endInsets.getInsets(i);
                // Each side's offset is (start - end) * (1 - interpolatedFraction), plus 0.5 and
                // truncated to int, which rounds non-negative values to the nearest integer.
                // Example: start top 100, end top 0 and interpolated fraction 0.25 give 75.5, so
                // 75 is passed for top. At fraction 1 every offset is 0.
                int i2 = (int) (((((float) insets.left) - ((float) insets2.left)) * (1.0f - interpolatedFraction)) + 0.5d);
                int i3 = (int) (((((float) insets.right) - ((float) insets2.right)) * (1.0f - interpolatedFraction)) + 0.5d);
                insetsBuilderBase.applyInsets(i, InsetsAnimationUtils.insetInsets(insets, i2, (int) (((((float) insets.top) - ((float) insets2.top)) * (1.0f - interpolatedFraction)) + 0.5d), i3, (int) (((((float) insets.bottom) - ((float) insets2.bottom)) * (1.0f - interpolatedFraction)) + 0.5d)));
            }
        }
        // The built insets are dispatched to this view only, with a one-element list holding this
        // callback.
        InsetsAnimationUtils.dispatchInsets(this.view, insetsBuilderBase.build(), Collections.singletonList(this.callback));
    }
}
