package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

/** The animation or animator that a fragment's view enters or leaves with. */
public final class FragmentEngine {
    public final Animation animation;
    public final Animator animator;

    public FragmentEngine(Animation animation, Animator animator) {
        this.animation = animation;
        this.animator = animator;
    }

    /**
     * Asks the fragment for its own animation, then for its own animator; null when it has
     * neither. Without a view there is nothing to animate. useCompat keeps to Animation only.
     */
    public static FragmentEngine load(Context context, Fragment fragment, boolean enter, boolean useCompat) {
        if (fragment.getView() == null) {
            return null;
        }
        Animation animation = fragment.onCreateAnimation(0, enter, 0);
        if (animation != null) {
            return new FragmentEngine(animation, null);
        }
        if (useCompat) {
            return null;
        }
        Animator animator = fragment.onCreateAnimator(0, enter, 0);
        return animator != null ? new FragmentEngine(null, animator) : null;
    }
}
