package unnamed;

import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Told about insets animations of a view. dispatchMode: 0 stops the dispatch at this view, 1
 * continues to its children. preparing is true between an animation's prepare and start.
 */
public abstract class InsetsAnimationListener {
    public static final int DISPATCH_MODE_STOP = 0;
    public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1;

    public final int dispatchMode;
    public boolean preparing;

    public InsetsAnimationListener(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    /** The insets as they are at this step of the running animations; returns what is left. */
    public abstract WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations);

    public abstract void onEnd(InsetsAnimationCallback2 animation);
}
