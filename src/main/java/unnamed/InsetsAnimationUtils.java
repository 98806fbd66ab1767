package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.player.zid.R;

import java.util.List;

/** Helpers of the app-driven insets animations (before API 30). */
public final class InsetsAnimationUtils {
    /** The curve the system animates the keyboard's insets with. */
    public static final PathInterpolator interpolator = new PathInterpolator(0.0F, 1.1F, 0.0F, 1.0F);

    private InsetsAnimationUtils() {
    }

    /** The insets shrunk by the given amounts on each side, never below 0. */
    public static Insets insetInsets(Insets insets, int left, int top, int right, int bottom) {
        return Insets.of(Math.max(0, insets.left - left), Math.max(0, insets.top - top),
                Math.max(0, insets.right - right), Math.max(0, insets.bottom - bottom));
    }

    /**
     * Hands the insets of one animation step to the listener tagged on view (tag
     * tag_window_insets_animation_callback), then to its children unless the listener stops there.
     */
    public static void dispatchInsets(View view, WindowInsetsCompat insets, List runningAnimations) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        if (tag instanceof InsetsAnimationListener) {
            InsetsAnimationListener listener = (InsetsAnimationListener) tag;
            insets = listener.onProgress(insets, runningAnimations);
            if (listener.dispatchMode == InsetsAnimationListener.DISPATCH_MODE_STOP) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchInsets(group.getChildAt(i), insets, runningAnimations);
            }
        }
    }
}
