/*
 * Sets whether starting the animator cancels other animators running on the same target and
 * properties.
 */
package unnamed;

import android.animation.ObjectAnimator;

public abstract class ObjectAnimatorHelper {
    public static void setAutoCancel(ObjectAnimator objectAnimator, boolean autoCancel) {
        objectAnimator.setAutoCancel(autoCancel);
    }
}
