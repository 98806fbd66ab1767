// Stand-in for BidMachine rendering's element animator (obfuscated name i, kept): a finds the
// element's view; a shows it and b hides it, fading when animated, running the start and end
// actions around the change.
package io.bidmachine.rendering.internal.animation;

import android.view.View;

import io.bidmachine.rendering.internal.b;
import io.bidmachine.rendering.model.AnimationEventType;

public class i {
    public static View a(i animator, b element) {
        return element.view;
    }

    public void a(View view, AnimationEventType eventType, boolean animated, Object animationData, Runnable startAction, Runnable endAction) {
        fade(view, 1f, animated, startAction, endAction);
    }

    public void b(View view, AnimationEventType eventType, boolean animated, Object animationData, Runnable startAction, Runnable endAction) {
        fade(view, 0f, animated, startAction, endAction);
    }

    private static void fade(View view, float alpha, boolean animated, Runnable startAction, Runnable endAction) {
        if (animated) {
            view.animate().alpha(alpha).withStartAction(startAction).withEndAction(endAction).start();
            return;
        }
        if (startAction != null) {
            startAction.run();
        }
        view.setAlpha(alpha);
        if (endAction != null) {
            endAction.run();
        }
    }
}
