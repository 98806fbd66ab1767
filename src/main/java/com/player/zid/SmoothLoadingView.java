/*
 * Image view that spins in a full 0 to 360 degree turn every 900 ms, at a linear rate and
 * repeating without end. The animator is created in onAttachedToWindow and is cancelled and
 * dropped in onDetachedFromWindow. refreshAnimation runs on every view or window visibility change
 * and keeps the spin going only while the view is shown and its window is visible. MainActivity
 * uses it as the buffering indicator.
 */
package com.player.zid;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public final class SmoothLoadingView extends AppCompatImageView {
    public ObjectAnimator rotationAnimator;

    public SmoothLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing while no animator exists, before attach or after detach. It cancels when the
     * view is hidden or the window is not VISIBLE (0). It starts only if the animator has not
     * already started, so repeated visibility events don't restart the turn from 0.
     */
    public final void refreshAnimation() {
        if (this.rotationAnimator != null) {
            if (!isShown() || getWindowVisibility() != 0) {
                this.rotationAnimator.cancel();
            } else if (!this.rotationAnimator.isStarted()) {
                this.rotationAnimator.start();
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.rotationAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, new float[]{0.0f, 360.0f});
        this.rotationAnimator.setDuration(900L);
        // -1 is ValueAnimator.INFINITE, so the turn repeats until cancelled.
        this.rotationAnimator.setRepeatCount(-1);
        this.rotationAnimator.setInterpolator(new LinearInterpolator());
        refreshAnimation();
    }

    @Override
    public final void onDetachedFromWindow() {
        if (this.rotationAnimator != null) {
            this.rotationAnimator.cancel();
            this.rotationAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        refreshAnimation();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        refreshAnimation();
    }
}
