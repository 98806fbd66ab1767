/*
 * Static helpers that pass a Transition straight to a PopupWindow's enter or exit transition
 * setter.
 */
package unnamed;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class PopupTransitions {
    public static void setEnterTransitionCompat(PopupWindow popupWindow, Transition transition) {
        popupWindow.setEnterTransition(transition);
    }

    public static void setExitTransitionCompat(PopupWindow popupWindow, Transition transition) {
        popupWindow.setExitTransition(transition);
    }
}
