/*
 * Adapts the platform WindowInsetsAnimation.Callback to a listener that works with compat
 * animation wrappers and WindowInsetsCompat. Each native animation is mapped to one wrapper from
 * its first callback until onEnd removes it, so all four callbacks hand the listener the same
 * wrapper. The listener's preparing flag is set in onPrepare and cleared in onStart.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final InsetsAnimationListener owner;
    /**
     * Filled lazily by getOrCreateAnimation and emptied per animation in onEnd.
     */
    public final HashMap animationsByNative;
    /**
     * Reused across onProgress calls instead of being allocated per frame; animationsView is an
     * unmodifiable view of it passed to the listener.
     */
    public ArrayList animations;
    public List animationsView;

    public InsetsAnimationCallback(InsetsAnimationListener themeAdapter) {
        // The dispatch mode comes from the listener, so the platform calls in whatever mode the
        // listener asked for.
        super(themeAdapter.dispatchMode);
        this.animationsByNative = new HashMap();
        owner = themeAdapter;
    }

    public final InsetsAnimationCallback2 getOrCreateAnimation(WindowInsetsAnimation animation) {
        InsetsAnimationCallback2 animationCompat = (InsetsAnimationCallback2) this.animationsByNative.get(animation);
        if (animationCompat == null) {
            animationCompat = new InsetsAnimationCallback2(0, null, 0L);
            // The platform-backed impl is attached only from API 30.
            if (Build.VERSION.SDK_INT >= 30) {
                animationCompat.impl = new PlatformAnimationImpl(animation);
            }
            this.animationsByNative.put(animation, animationCompat);
        }
        return animationCompat;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation animation) {
        // The wrapper is fetched before removal, so the listener gets the same one it saw in
        // earlier callbacks.
        owner.onEnd(getOrCreateAnimation(animation));
        this.animationsByNative.remove(animation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation animation) {
        getOrCreateAnimation(animation);
        InsetsAnimationListener listener = owner;
        listener.getClass();
        listener.preparing = true;
    }

    @Override
    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        ArrayList current = this.animations;
        if (current == null) {
            ArrayList created = new ArrayList(list.size());
            this.animations = created;
            this.animationsView = Collections.unmodifiableList(created);
        } else {
            // Cleared in place, so the view handed to the listener in an earlier call changes
            // along with it.
            current.clear();
        }
        // Walks from last to first, so the wrapper list is in reverse platform order: animations
        // a, b become wrappers for b, a.
        for (int index = list.size() - 1; index >= 0; index--) {
            WindowInsetsAnimation animation = (WindowInsetsAnimation) list.get(index);
            InsetsAnimationCallback2 animationCompat = getOrCreateAnimation(animation);
            // Each wrapper gets its animation's current fraction before the listener sees it.
            animationCompat.impl.setFraction(animation.getFraction());
            this.animations.add(animationCompat);
        }
        return owner.onProgress(WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null), this.animationsView).toWindowInsets();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        getOrCreateAnimation(animation);
        Insets lower = PlatformAnimationImpl.getLowerBounds(bounds);
        Insets upper = PlatformAnimationImpl.getUpperBounds(bounds);
        this.owner.preparing = false;
        // The listener is not consulted for bounds; the lower and upper insets are only converted
        // through compat Insets and returned.
        return new WindowInsetsAnimation.Bounds(lower.toPlatformInsets(), upper.toPlatformInsets());
    }
}
